/*
 * Checks that DelimitedStructure puts its delimiter only between values: an empty structure prints
 * "", and three values give two delimiters.
 */
package com.bt.oss.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests DelimitedStructure.
 */
public class DelimitedStructureTest {

	@Test
	public void delimitersOnlyBetweenValues() {
		DelimitedStructure l_record = new DelimitedStructure("|");
		assertEquals("", l_record.toString());
		l_record.addValue("a");
		l_record.addValue(Integer.valueOf(1));
		l_record.addValue("b");
		assertEquals("a|1|b", l_record.toString());
	}
}
