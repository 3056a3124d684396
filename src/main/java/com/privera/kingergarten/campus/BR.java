package com.privera.kingergarten.campus;

/**
 * Variable ids that setVariable compares against; ids 0 to 4 are the names in
 * DataBinderMapperImpl.InnerBrLookup, which also lists the rest.
 */
public class BR {
	public static final int _all = 0;

	public static final int click = 1;

	public static final int item = 2;

	public static final int viewModel = 3;

	public static final int viewmodel = 4;

	public static final int clickProxy = 5;

	public static final int handler = 6;

	public static final int listener = 7;

	public static final int babyInfo = 8;

	public static final int vm = 9;
}
