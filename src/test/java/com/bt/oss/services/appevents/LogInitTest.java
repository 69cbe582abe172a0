package com.bt.oss.services.appevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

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
		l_file.setLastModified(l_file.lastModified() + 1000);
		long l_deadline = System.currentTimeMillis() + 10000;
		while (Logger.getRootLogger().getLevel() != Level.DEBUG && System.currentTimeMillis() < l_deadline) {
			Thread.sleep(100);
		}
		assertEquals(Level.DEBUG, Logger.getRootLogger().getLevel());

		LogInit.shutdown();
		Iterator l_threads = Thread.getAllStackTraces().keySet().iterator();
		while (l_threads.hasNext()) {
			Thread l_thread = (Thread) l_threads.next();
			if ("Heartbeat".equals(l_thread.getName())) {
				l_thread.join(6000);
				assertFalse(l_thread.isAlive());
			}
		}
	}

	private static void writeConfig(File p_file, String p_level) throws IOException {
		FileWriter l_out = new FileWriter(p_file);
		l_out.write("<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\"><log4j:configuration xmlns:log4j=\"http://jakarta.apache.org/log4j/\"><root><level value=\""
			+ p_level + "\"/></root></log4j:configuration>");
		l_out.close();
	}
}
