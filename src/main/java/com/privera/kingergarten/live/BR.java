/*
 * Integer ids for the bindable variable names; DataBinderMapperImpl.InnerBrLookup maps each id
 * back to its name.
 */
package com.privera.kingergarten.live;

public class BR {
	public static final int _all = 0;

	public static final int click = 1;

	public static final int state = 2;

	public static final int extra = 3;

	public static final int viewmodel = 4;

	public static final int viewModel = 5;
}
