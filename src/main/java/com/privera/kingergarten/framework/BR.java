package com.privera.kingergarten.framework;

/**
 * Variable ids of the framework module's layouts (it has none of its own).
 */
public class BR {
	public static final int _all = 0;
}
