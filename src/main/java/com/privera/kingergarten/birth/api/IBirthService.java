/*
 * Empty ARouter IProvider subtype that declares no methods of its own.
 */
package com.privera.kingergarten.birth.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBirthService extends IProvider {


}
