package com.bt.oss.services;

/**
 * Unknown codes are reported with IllegalArgumentException rather than null. Messages is the
 * Spring-backed implementation.
 */
public interface MessageLookupProvider {

	/**
	 * Get the message associated with the given message code.
	 * @param p_msgCode The code to lookup
	 * @return The message corresponding to the given code
	 * @throws IllegalArgumentException if the message code didn't exist
	 */
   public String getMessage(String p_msgCode);

    /**
     * Get the message associated with the given message code. Replacing the given 
     * p_variables in the associated message. The variables must be ordered in a list.
     * @param p_msgCode The code to lookup
     * @param p_variables - values that are to be inserted into the message
     * @return The message with the variables inserted
     * @throws IllegalArgumentException if the message code didn't exist
     */
   public String getMessage(String p_msgCode, Object[] p_variables);
}
