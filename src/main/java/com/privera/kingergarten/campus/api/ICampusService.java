package com.privera.kingergarten.campus.api;

import service.IServiceProvider;

/**
 * Declares no members of its own; everything comes from IServiceProvider.
 */
public interface ICampusService extends IServiceProvider {
}
