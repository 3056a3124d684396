package com.privera.kingergarten.common;

/**
 * Variable ids that the common layouts' bindings compare against in setVariable.
 */
public class BR {
	public static final int _all = 0;

	public static final int eventHandler = 1;
}
