/*
 * Declares the mall operations openVip and cancelOrder on a service-provider interface.
 */
package com.privera.kingergarten.mall.api;

import provider.IServiceProvider;

public interface IMallService extends IServiceProvider {

    void openVip();

    void cancelOrder();
}
