package com.bt.oss.common;

/**
 * Common helper functions used by the other classes of this package.
 */
public final class Utilities {

	private Utilities() { }

	/**
	 * Sleep for the given number of milliseconds. An interruption ends the sleep
	 * early and is not thrown: the caller re-checks its own state afterwards.
	 * @param p_millis Number of milliseconds to sleep
	 */
	public static void safeSleep(long p_millis) {
		try {
			// Catching the interruption clears the thread's interrupted status, and it is not set
			// again here.
			Thread.sleep(p_millis);
		} catch (InterruptedException l_ie) {
			// woken early, nothing to do
		}
	}

	/**
	 * Check whether the given string holds nothing.
	 * @param p_value The string to check
	 * @return true if the string is null or empty
	 */
	public static boolean isNullOrEmpty(String p_value) {
		// Only length is checked: a string of spaces counts as not empty.
		return p_value == null || p_value.length() == 0;
	}
}
