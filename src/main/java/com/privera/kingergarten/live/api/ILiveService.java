package com.privera.kingergarten.live.api;

import provider.IServiceProvider;

/**
 * Service contract that extends IServiceProvider and exposes startLive.
 */
public abstract interface ILiveService extends IServiceProvider {
	void startLive();
}
