package com.bt.oss.common;

/**
 * 
 * Provides a method for obtaining a unique request identifier.
 * 
 */

public final class RequestId {

	/**
	 * Seeded from the clock when the class loads, so each run starts from a different value.
	 */
	private static int current = (int)(System.currentTimeMillis()/Constants.MS_PER_SECOND);
	
	private RequestId() {
		
	}
	
	/**
	 * Obtain a request id
	 * @return the request id
	 */
	public synchronized static String getId() {
		// synchronized keeps the increment atomic across threads. The int wraps to negative values
		// after Integer.MAX_VALUE.
		return Integer.toString(current++);
	}

}
