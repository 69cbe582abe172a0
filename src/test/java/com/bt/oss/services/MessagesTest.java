/*
 * Checks message lookup through the "messages" bean of the context SpringInit starts once for the
 * class. Values are placed into the message text, and an unknown code raises
 * IllegalArgumentException.
 */
package com.bt.oss.services;

import static org.junit.Assert.assertEquals;

import com.bt.oss.services.appevents.SpringInit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the Messages bean over the context's message source.
 */
public class MessagesTest {

	private static MessageLookupProvider c_messages;

	@BeforeClass
	public static void setUp() {
		SpringInit.initialise("example-context.xml");
		c_messages = (MessageLookupProvider) ApplicationContextManager.getApplicationContext().getBean("messages");
	}

	@AfterClass
	public static void tearDown() {
		SpringInit.shutdown();
	}

	@Test
	public void insertsValues() {
		assertEquals("Rule: 123456 failed because of error Timeout",
			c_messages.getMessage("rule.failed", new Object[] {"123456", "Timeout"}));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownCodeRefused() {
		c_messages.getMessage("no.such.code");
	}
}
