package com.bt.oss.common;

/**
 * Holds a name, an object and a class as given. The class is not checked against the object and
 * can be supplied when the object is null.
 */
public class ScriptContextItem {
	
	private Class clazz = null;
	private Object object = null;
	private String name = null;
	
	/**
	 * Instantiates a new script context item.
	 * 
	 * @param p_name The name of the object as accessible in the context
	 * @param p_object The object
	 * @param p_objectClass The class of the object
	 */
	public ScriptContextItem(String p_name, Object p_object, Class p_objectClass) {
		
		name = p_name;
		object = p_object;
		clazz = p_objectClass;
	}	
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the object
	 */
	public Object getObject() {
		return object;
	}
	
	/**
	 * Gets the object class.
	 * 
	 * @return the object class
	 */
	public Class getObjectClass() {
		return clazz;
	}
}
