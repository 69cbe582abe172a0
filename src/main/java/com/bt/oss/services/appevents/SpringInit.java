package com.bt.oss.services.appevents;

import com.bt.oss.services.ApplicationContextManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * This initialiser implements a wrapper around spring's application starting mechanism.
 * It also provides for the stopping of the Spring container.
 */
public final class SpringInit {

	private static final Log LOG = LogFactory.getLog(SpringInit.class);
	
	private SpringInit() { }
	
	/**
	 * Initialise Spring from the given configuration on the classpath.
	 * @param p_configFile Name of the Spring configuration XML file to use during startup
	 */
	public static void initialise(String p_configFile) {
		LOG.info("Initialising Spring using '" + p_configFile + "'");
		try {
			// Removing first makes this replace an existing context instead of being ignored by
			// configureFromClassPath. The old context is not closed.
			ApplicationContextManager.removeConfiguration();
			ApplicationContextManager.configureFromClassPath(p_configFile);
		} catch (Throwable t) {
			LOG.error("Spring initialisation failed", t);
			// Rethrowing Throwable needs no throws clause, because the try block throws no checked
			// exceptions.
			throw t;
		}
	}
	
	/**
	 * Throws NullPointerException if Spring was never initialised. The closed context stays
	 * registered in ApplicationContextManager.
	 */
	public static void shutdown() {
		((ConfigurableApplicationContext)ApplicationContextManager.getApplicationContext()).close();
	}
}
