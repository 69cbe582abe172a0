/*
 * Checks that SpringInit.initialise starts a context from a class path resource, and that
 * ApplicationContextManager then hands out that context. It also checks that shutdown closes it,
 * and that a missing resource throws BeanDefinitionStoreException and leaves no context set.
 */
package com.bt.oss.services.appevents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bt.oss.services.ApplicationContextManager;

import org.junit.Test;
import org.springframework.beans.factory.BeanDefinitionStoreException;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Tests SpringInit: the application's context started from the class path and stopped.
 */
public class SpringInitTest {

	@Test
	public void initialiseGivesBeansAndShutdownCloses() {
		SpringInit.initialise("example-context.xml");
		ConfigurableApplicationContext l_context =
			(ConfigurableApplicationContext) ApplicationContextManager.getApplicationContext();
		assertTrue(l_context.containsBean("messages"));
		SpringInit.shutdown();
		// isActive turns false once the context has been closed, and the local reference still
		// lets the test check this after shutdown.
		assertFalse(l_context.isActive());
	}

	@Test
	public void missingFileFailsAndLeavesNoContext() {
		try {
			SpringInit.initialise("no-such-context.xml");
			fail("initialise should fail");
		} catch (BeanDefinitionStoreException e) {
			// expected: the caller is told that Spring did not start
		}
		// After the failed start, getApplicationContext returns null rather than a half-built
		// context.
		assertNull(ApplicationContextManager.getApplicationContext());
	}
}
