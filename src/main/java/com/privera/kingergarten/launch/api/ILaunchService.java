package com.privera.kingergarten.launch.api;

import provider.IServiceProvider;

/**
 * Service contract that extends IServiceProvider and exposes a single open call.
 */
public abstract interface ILaunchService extends IServiceProvider {
	/**
	 * Takes one string argument and returns nothing.
	 */
	void open(String value);
}
