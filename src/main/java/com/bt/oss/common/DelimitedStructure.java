package com.bt.oss.common;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class holds a structure of delimited values that can then be printed to file
 * 
 */

public class DelimitedStructure { 

	/**
	 * An ordered collection of the items that are to be delimited
	 */
	private ArrayList items = new ArrayList();

	/**
	 * The delimiter used to separate the items when a delimited string is required
	 */
	private String delimiter;
	
	/**
	 * Construct the structure with the given delimiter
	 */
	public DelimitedStructure(String p_delimiter) {
	    setDelimiter(p_delimiter);
	}
	
	/**
	 * Get the delimiter
	 * @return the delimiter
	 */
	public String getDelimiter() {
		return delimiter;
	}
	
	/**
	 * Add a value to the collection
	 * @param p_value The value to add
	 */
	public void addValue(Object p_value) {
		items.add(p_value);
	}

	/**
	 * Produce a string representation of this information to be written to file
	 * @return the string representation containing the delimiter between items
	 */
	public String toString() {
		// The delimiter goes only between items: "a", "b", "c" with "," give "a,b,c". One item
		// gives no delimiter, and no items give "".
		StringBuffer retVal = new StringBuffer("");
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			Object item = iter.next();
			// addValue accepts null, but a null item makes this throw NullPointerException. A null
			// delimiter is appended as the text "null".
			retVal.append(item.toString());
			if (iter.hasNext()) {
			  retVal.append(delimiter);
			} 
		}
		return retVal.toString();		
	}
	
	/**
	 * Set the delimiter
	 * @param p_delimiter the delimiter
	 */
	private void setDelimiter(String p_delimiter) {
		this.delimiter = p_delimiter;
	} 	 
}
