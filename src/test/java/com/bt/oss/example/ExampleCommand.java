package com.bt.oss.example;

import java.util.List;

import com.bt.oss.common.Command;

/**
 * The example's command: it records that it ran in the List handed to it as its context.
 */
public class ExampleCommand implements Command {

	private List c_context;

	/**
	 * @param p_context The List that execute adds to
	 */
	public void setContext(Object p_context) {
		// A context that is not a List throws ClassCastException here.
		c_context = (List) p_context;
	}

	/**
	 * Add "executed" to the context.
	 */
	public void execute() {
		// Calling execute before setContext throws NullPointerException.
		c_context.add("executed");
	}
}
