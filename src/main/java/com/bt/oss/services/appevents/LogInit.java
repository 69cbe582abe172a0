package com.bt.oss.services.appevents;

import com.bt.oss.common.Constants;
import com.bt.oss.common.FileUpdateCheckHeartbeat;

import java.io.File;
import java.net.URI;
import java.net.URL;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.LogManager;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Common logging initialisation program.
 */
public final class LogInit {

	private static final Log LOG = LogFactory.getLog(LogInit.class);

	/**
	 * Converted to milliseconds in FileWatchHeartbeat.
	 */
	private static final long WATCH_DELAY_SECS = 5l;

	private static FileWatchHeartbeat checker = null;
	
	private LogInit() {};

	/**
	 * Global loging function that starts up with the configuration specified by the argument.
	 * The configuration file is checked for changes every 5 seconds and reloaded when it changes.
	 * @param p_config Configuration filename, as a path or URL
	 */
	public static void initialise(String p_config) {
		// Loading first means a bad configuration throws before any watcher thread is started.
		loadConfiguration(p_config);
		// Each call starts another watcher and replaces the reference, so shutdown halts only the
		// latest one.
		checker = new FileWatchHeartbeat(p_config, WATCH_DELAY_SECS);
		checker.start();
		
		LOG.info("Global log initialised");
	}
	
	/**
	 * This method loads the logging configuration from the given file.
	 * 
	 * @param p_config The path or URL of the configuration file to load
	 * @throws FactoryConfigurationError 
	 */
	protected static void loadConfiguration(String p_config) throws FactoryConfigurationError {
		// A classpath resource takes precedence over a filesystem path with the same name.
		URL l_url = LogInit.class.getClassLoader().getResource(p_config);
		if (l_url != null) {
			DOMConfigurator.configure(l_url);
		} else {
			DOMConfigurator.configure(p_config);
		}
	}
	
	/**
	 * Close logging mechanism
	 */
	public static void shutdown() {
		LogManager.shutdown();
		// Throws NullPointerException if initialise was never called. halt does not wait for the
		// watcher to finish.
		checker.halt();
		System.out.println("Global log shut-down");
	}

	/**
	 * Helper method to resolve the given filename. If the file can be found
	 * as a resource on the class path, the path of that resource is returned;
	 * otherwise the filename is returned unchanged.
	 * 
	 * @param p_filename Filename to resolve
	 * @return The resolved path, or the given filename
	 */
	protected static String getFileAsPathOrUrl(String p_filename) {
		String retVal = p_filename;
		URL url = LogInit.class.getClassLoader().getResource(p_filename);
		if (url != null) {
			// File URLs go through URI so escapes are decoded: "file:/opt/my%20app/log4j.xml"
			// becomes "/opt/my app/log4j.xml". Other protocols keep the raw URL path.
			retVal = "file".equals(url.getProtocol()) ? new File(URI.create(url.toString())).getPath() : url.getPath();
		}
		return retVal;
	}
	
	private static class FileWatchHeartbeat extends FileUpdateCheckHeartbeat {
		
		private final String path;

		public FileWatchHeartbeat(String p_file, long p_delay) {
			super(p_delay * Constants.MS_PER_SECOND);
			// The original name is kept for reloading, so each reload uses the same
			// classpath-first lookup, while the resolved path is only used for watching.
			this.path = p_file;
			setFilename(getFileAsPathOrUrl(p_file));			
		}
		
		protected void doFileModifiedAction() {
			LOG.info("Configuration file changed, re-reading");
			loadConfiguration(path);			
		}
		
	}

}
