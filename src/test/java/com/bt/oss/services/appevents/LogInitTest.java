/*
 * Checks LogInit in three cases. A class path resource sets the root logger level. A configuration
 * file is re-read after its modification time changes, and its watching thread ends after
 * shutdown. A resource in a folder whose name holds a space, or inside a jar, still loads. That
 * last case runs LogInit in its own class loader, so its static state and log4j's stay apart from
 * the other tests.
 */
package com.bt.oss.services.appevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.apache.commons.logging.LogFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

/**
 * Tests LogInit: configuration from a file or a class path resource, re-read when it changes.
 */
public class LogInitTest {

	@Test
	public void readsClassPathResource() {
		LogInit.initialise("example-log4j.xml");
		// example-log4j.xml is expected to set the root level to INFO.
		assertEquals(Level.INFO, Logger.getRootLogger().getLevel());
		LogInit.shutdown();
	}

	@Test
	public void reReadsChangedFileUntilShutdown() throws Exception {
		File l_file = File.createTempFile("log4j", ".xml");
		l_file.deleteOnExit();
		writeConfig(l_file, "WARN");
		LogInit.initialise(l_file.getPath());
		assertEquals(Level.WARN, Logger.getRootLogger().getLevel());

		writeConfig(l_file, "DEBUG");
		// Two writes in quick succession can share one modification time, so moving it forward
		// makes the rewrite count as a change.
		l_file.setLastModified(l_file.lastModified() + 1000);
		// The file is re-read on another thread, so the test polls every 100 ms for up to 10
		// seconds instead of expecting DEBUG at once.
		long l_deadline = System.currentTimeMillis() + 10000;
		while (Logger.getRootLogger().getLevel() != Level.DEBUG && System.currentTimeMillis() < l_deadline) {
			Thread.sleep(100);
		}
		assertEquals(Level.DEBUG, Logger.getRootLogger().getLevel());

		LogInit.shutdown();
		// Any thread named "Heartbeat" is taken as the watcher, and waiting up to 6 seconds gives
		// it time to notice the shutdown and end.
		Iterator l_threads = Thread.getAllStackTraces().keySet().iterator();
		while (l_threads.hasNext()) {
			Thread l_thread = (Thread) l_threads.next();
			if ("Heartbeat".equals(l_thread.getName())) {
				l_thread.join(6000);
				assertFalse(l_thread.isAlive());
			}
		}
	}

	@Test
	public void readsClassPathResourceInFolderWithSpaceOrInJar() throws Exception {
		// The folder name holds a space, which a URL encodes as %20; the path getFileAsPathOrUrl
		// returns must still name an existing file.
		File l_dir = new File("target", "log config");
		l_dir.mkdirs();
		File l_xml = new File(l_dir, "spaced-log4j.xml");
		writeConfig(l_xml, "ERROR");
		File l_jar = new File(l_dir, "config.jar");
		JarOutputStream l_out = new JarOutputStream(new FileOutputStream(l_jar));
		l_out.putNextEntry(new ZipEntry("jar-log4j.xml"));
		l_out.write(Files.readAllBytes(l_xml.toPath()));
		l_out.close();
		// The loader's path holds only the code of LogInit, log4j and commons-logging, plus the
		// folder and the jar, so the configurations are found only there.
		URL[] l_path = {LogInit.class.getProtectionDomain().getCodeSource().getLocation(),
			Logger.class.getProtectionDomain().getCodeSource().getLocation(),
			LogFactory.class.getProtectionDomain().getCodeSource().getLocation(),
			l_dir.toURI().toURL(), l_jar.toURI().toURL()};

		Class l_logInit = initialiseInOwnLoader(l_path, "spaced-log4j.xml");
		// getFileAsPathOrUrl is private, so setAccessible is needed to call it through reflection.
		Method l_resolve = l_logInit.getDeclaredMethod("getFileAsPathOrUrl", String.class);
		l_resolve.setAccessible(true);
		assertTrue(new File((String) l_resolve.invoke(null, "spaced-log4j.xml")).exists());
		// The jar holds the same bytes as spaced-log4j.xml, so this run must also give the root
		// level ERROR.
		initialiseInOwnLoader(l_path, "jar-log4j.xml");
	}

	private static Class initialiseInOwnLoader(URL[] p_path, String p_config) throws Exception {
		// A null parent leaves out the application class loader, so LogInit and log4j load fresh
		// from the given path with their own static state.
		ClassLoader l_loader = new URLClassLoader(p_path, null);
		ClassLoader l_previous = Thread.currentThread().getContextClassLoader();
		// The new loader stays the thread's context class loader during the call, and the finally
		// block restores the previous one so later tests are unaffected.
		Thread.currentThread().setContextClassLoader(l_loader);
		try {
			Class l_logInit = l_loader.loadClass(LogInit.class.getName());
			l_logInit.getMethod("initialise", String.class).invoke(null, p_config);
			// Reflection is needed because the Logger class from this loader differs from the
			// test's Logger, so a cast would fail.
			Object l_root = l_loader.loadClass(Logger.class.getName()).getMethod("getRootLogger").invoke(null);
			assertEquals("ERROR", String.valueOf(l_root.getClass().getMethod("getLevel").invoke(l_root)));
			l_logInit.getMethod("shutdown").invoke(null);
			return l_logInit;
		} finally {
			Thread.currentThread().setContextClassLoader(l_previous);
		}
	}

	/**
	 * Writes a minimal log4j XML configuration that only sets the root logger level to the given
	 * value.
	 */
	private static void writeConfig(File p_file, String p_level) throws IOException {
		FileWriter l_out = new FileWriter(p_file);
		l_out.write("<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\"><log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\"><root><level value=\""
			+ p_level + "\"/></root></log4j:configuration>");
		l_out.close();
	}
}
