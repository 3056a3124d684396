package com.privera.kingergarten.birth.api;

import provider.IServiceProvider;

/**
 * Marker for this module's service; it declares nothing beyond IServiceProvider.
 */
public interface IBirthService extends IServiceProvider {


}
