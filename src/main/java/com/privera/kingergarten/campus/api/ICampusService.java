/*
 * Adds no methods to ARouter's IProvider, so implementers supply only what IProvider requires.
 */
package com.privera.kingergarten.campus.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICampusService extends IProvider {
}
