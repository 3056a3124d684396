package com.privera.kingergarten.my.api

import com.alibaba.android.arouter.facade.template.IProvider

/** The my module's service, found by ARouter at "/my/service". */
interface IMyService : IProvider
