package com.privera.kingergarten.launch.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service contract that extends IProvider and exposes a single open call.
 */
public abstract interface ILaunchService extends IProvider {
	/**
	 * Takes one string argument and returns nothing.
	 */
	void open(String value);
}
