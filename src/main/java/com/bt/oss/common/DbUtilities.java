package com.bt.oss.common;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class allows various database specific functions to take place that may not be available with 
 * the usual JDBC interface.
 */

public final class DbUtilities {

	private static final Log log = LogFactory.getLog(DbUtilities.class);

	private DbUtilities() {}

	/**
	 * This method returns a DataSource (connection pool) from the application server.
	 * At this stage on Weblogic servers are supported.
	 * 
	 * @param  p_serverName           The server name which the datasource is to be obtained from
	 * @param  p_datasourceName       The name of the datasource
	 * @return                        The DataSource for the relevant server   
	 * @throws IllegalArgumentException p_serverName or p_datasourceName was not supplied 
	 */
	 public static DataSource getWebLogicDataSource(String p_serverName, String p_datasourceName) { 
			   
	    Context l_ctx = null;
	    DataSource l_retVal = null;
	    try {
	    	// The argument check is inside the try, but only NamingException is caught, so this
	    	// IllegalArgumentException reaches the caller as is. The finally block finds l_ctx
	    	// still null.
	    	if (Utilities.isNullOrEmpty(p_serverName) || Utilities.isNullOrEmpty(p_datasourceName)) {
	    		throw new IllegalArgumentException("Null parameters not allowed");
	    	}
	    
	       // InitialContext takes a Hashtable environment. If the factory class can't be loaded,
	       // the NamingException is reported as IllegalArgumentException below.
	       Hashtable l_ht = new Hashtable();
	       l_ht.put(Context.INITIAL_CONTEXT_FACTORY, 
	          "weblogic.jndi.WLInitialContextFactory");
	       l_ht.put(Context.PROVIDER_URL, p_serverName);
	       l_ctx = new InitialContext(l_ht);
	       l_retVal = (DataSource) l_ctx.lookup (p_datasourceName);               
	      } catch (NamingException l_ne) {
	      	log.warn("NamingException", l_ne);
	      	throw new IllegalArgumentException("couldn't find server or datasource name");
	      } finally {
	      	// The context is closed on success and on failure. An exception thrown here replaces
	      	// the looked-up result or any earlier exception.
	      	try {
	      		if (l_ctx != null) {
	      			l_ctx.close(); //releasing resources
	      		}
	      	} catch (NamingException l_ne) {
	      		log.warn("NamingException", l_ne);
	      		throw new IllegalArgumentException("couldn't find server or datasource name");
	      	}
	      }
	      
	      return l_retVal;
	  }
}
