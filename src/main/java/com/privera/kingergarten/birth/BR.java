package com.privera.kingergarten.birth;

/**
 * Variable ids that setVariable compares against; they agree with BindingVariables and
 * DataBinderMapperImpl.BrIds.
 */
public class BR {
	public static final int _all = 0;

	public static final int click = 1;

	public static final int viewModel = 2;
}
