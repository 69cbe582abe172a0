package com.bt.oss.services;

import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * This class provides a messaging mechanism which enables different message strings to be used based upon code.
 * If the message contains replaceable values then a value id passed in associated with the message code and thee returned
 * message will have those values inserted in place of their code number.
 * 
 * For instance if the following message found in the configuration for the message:<br>
 * 
 * <code>Rule: {0} failed because of error {1}</code><br>
 * 
 * passing in the following 2 entries would return: <code> Rule: 123456 failed because of error Timeout</code><br>
 * 
 * <code>
 *   0 = "123456"<br>
 *   1 = "Timeout"<br>
 * </code>
 * 
 */

public final class Messages implements ApplicationContextAware, MessageLookupProvider {
    
    private ApplicationContext context;
	
	public String getMessage(String p_msgCode) {
	    // The single-argument form passes no variables.
	    return getMessage(p_msgCode, null);
	}

    public String getMessage(String p_msgCode, Object[] p_variables) {
   	  // No default message is given. The JVM default locale chooses the text, not the caller's
   	  // locale.
   	  String retVal = context.getMessage(p_msgCode, p_variables, null, Locale.getDefault());
	  // If the lookup yields null, the caller gets IllegalArgumentException instead of null.
	  if (retVal == null) {
	  	throw new IllegalArgumentException("unknown message code");
	  }
	  return retVal;
   }
    
    public void setApplicationContext(ApplicationContext p_context) 
    {
        // This stays null until Spring sets it, which requires Messages to be a bean in that
        // context. Earlier lookups throw NullPointerException.
        context = p_context;
    }
}
