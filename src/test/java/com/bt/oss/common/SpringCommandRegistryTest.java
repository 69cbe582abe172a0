/*
 * Checks that SpringCommandRegistry fetches a Command bean by id from the context SpringInit
 * starts once for the class. An unknown id or a bean of another type must fail, and
 * NullCommandRegistry must return null.
 */
package com.bt.oss.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import com.bt.oss.services.appevents.SpringInit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.BeansException;

/**
 * Tests the command registries.
 */
public class SpringCommandRegistryTest {

	@BeforeClass
	public static void setUp() {
		SpringInit.initialise("example-context.xml");
	}

	@AfterClass
	public static void tearDown() {
		SpringInit.shutdown();
	}

	@Test
	public void commandRunsWithItsContext() {
		List l_context = new ArrayList();
		Command l_command = new SpringCommandRegistry().getCommand("exampleCommand");
		l_command.setContext(l_context);
		l_command.execute();
		// The command is expected to add exactly "executed" to the List set as its context.
		assertEquals("[executed]", l_context.toString());
	}

	@Test(expected = BeansException.class)
	public void unknownIdRefused() {
		new SpringCommandRegistry().getCommand("noSuchCommand");
	}

	@Test(expected = ClassCastException.class)
	public void beanThatIsNoCommandRefused() {
		// "messages" names a bean that is not a Command, so the registry fails with a
		// ClassCastException.
		new SpringCommandRegistry().getCommand("messages");
	}

	@Test
	public void nullRegistryHasNone() {
		assertNull(new NullCommandRegistry().getCommand("exampleCommand"));
	}
}
