/*
 * Registers a campus service with ARouter at "/campus/service" so other modules can reach it
 * through ICampusService.
 */
package com.privera.kingergarten.campus.service

import android.content.Context

import com.privera.kingergarten.campus.api.ICampusService

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 类的介绍 : Campus 提供的服务实现，供其他模块调用
 *
 */
@Route(path = "/campus/service")
class CampusServiceImpl : ICampusService {
    /**
     * Ignores the given context, null included, and does nothing.
     */
    override fun init(context: Context?) {
        // Do nothing
    }
}
