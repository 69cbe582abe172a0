/*
 * Checks that ApplicationContextManager builds a context from a file system URL, or from a
 * comma-and-space-separated list of class path resources. Once built, the context is kept: a later
 * configure call neither replaces it nor adds beans. Each test starts by removing any
 * configuration left by another.
 */
package com.bt.oss.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * Tests ApplicationContextManager: configuration from files and lists, kept until removed.
 */
public class ApplicationContextManagerTest {

	@Before
	public void setUp() {
		ApplicationContextManager.removeConfiguration();
	}

	@Test
	public void fileSystemContextKeptUntilRemoved() {
		ApplicationContextManager.configureFromFileSystem(getClass().getResource("/extra-context.xml").toString());
		ApplicationContext l_context = ApplicationContextManager.getApplicationContext();
		assertTrue(l_context.containsBean("extra"));

		ApplicationContextManager.configureFromClassPath("example-context.xml");
		assertSame(l_context, ApplicationContextManager.getApplicationContext());
		// The "messages" bean of example-context.xml is missing, which shows the second configure
		// call was ignored.
		assertFalse(l_context.containsBean("messages"));
	}

	@Test
	public void commaAndSpaceSeparatedList() {
		ApplicationContextManager.configureFromClassPath("example-context.xml, extra-context.xml");
		ApplicationContext l_context = ApplicationContextManager.getApplicationContext();
		assertTrue(l_context.containsBean("messages"));
		assertTrue(l_context.containsBean("extra"));
	}
}
