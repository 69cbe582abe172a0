package com.bt.oss.common;

/**
 * 
 * Provides a method for obtaining a unique request identifier.
 * 
 */

public final class RequestId {

	private static int current = (int)(System.currentTimeMillis()/1000);
	
	private RequestId() {
		
	}
	
	/**
	 * Obtain a request id
	 * @return the request id
	 */
	public synchronized static String getId() {
		return Integer.toString(current++);
	}

}
