package com.bt.oss.services;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * This is a singleton class which manages the existence of the
 * various beans required by the application.
 */

public final class ApplicationContextManager {

  private static final Logger log = Logger.getLogger(ApplicationContextManager.class);

  /**
   * Shared by all callers and not synchronized. It is null before configuration and after
   * removeConfiguration.
   */
  private static ConfigurableApplicationContext context = null;

  private ApplicationContextManager() {}

  /**
   * Configure Spring from a list of filesystem URLs provided as a space/comma separated list.
   * The parameter supports standard URLs such as file: and classpath: notation (for files on the classpath)
   */
  public static void configureFromFileSystem(String p_pathSpec) {
    log.debug("configureFromFileSystem(String pathSpec = " + p_pathSpec + ") - start");
    
    // While a context exists, a second configure call is only logged, and the existing context
    // stays in use.
    if (context == null) {
      // The spec is split on runs of whitespace and commas: "a.xml, b.xml" gives "a.xml" and
      // "b.xml". A leading separator yields an empty first entry, and a null spec throws
      // NullPointerException.
      context = new FileSystemXmlApplicationContext(p_pathSpec.split("[\\s,]+"));
    } else {
      log.warn("ApplicationContext is already configured - you can't reconfigure without calling removeConfiguration() first");
    }
    log.debug("configureFromFileSystem(String) - end");
  }

  /**
   * Configure Spring from a list of files found on the classpath, provided as a space/comma separated list 
   */
  public static void configureFromClassPath(String p_pathSpec) {
    log.debug("configureFromClassPath(String pathSpec = " + p_pathSpec + ") - start");
    
    if (context == null) {
      context = new ClassPathXmlApplicationContext(p_pathSpec.split("[\\s,]+"));
    } else {
      log.warn("ApplicationContext is already configured - you can't reconfigure without calling removeConfiguration() first");
    }
    log.debug("configureFromClassPath(String) - end");
  }

  /**
   * Remove the configuration from Spring, nullifying the current context.  After calling this,
   * it will be possible to configure Spring again by calling one of the configure methods.
   */
  public static void removeConfiguration() {
    log.warn("Removing configuration from ApplicationContext");
    // The reference is dropped without closing the context, so its beans are not shut down here.
    context = null;
    log.debug("removeConfiguration() - end");
  }

  public static void refreshApplicationContext() {
    // This throws NullPointerException if no context is configured.
    context.refresh();
  }
  
  /**
   * Retrieve the populated ApplicationContext
   * @return ApplicationContext
   */
  public static ApplicationContext getApplicationContext() {
    return(context);
  }

}
