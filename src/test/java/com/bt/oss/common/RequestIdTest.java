/*
 * Checks that two successive ids from RequestId parse as integers and that the second is larger.
 */
package com.bt.oss.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests RequestId.
 */
public class RequestIdTest {

	@Test
	public void idsIncrease() {
		int l_first = Integer.parseInt(RequestId.getId());
		assertTrue(Integer.parseInt(RequestId.getId()) > l_first);
	}
}
