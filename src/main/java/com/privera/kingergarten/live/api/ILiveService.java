package com.privera.kingergarten.live.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service contract that extends IProvider and exposes startLive.
 */
public abstract interface ILiveService extends IProvider {
	void startLive();
}
