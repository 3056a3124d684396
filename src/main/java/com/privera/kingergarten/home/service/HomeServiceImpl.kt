/*
 * Exposes home-module actions as an ARouter service registered at the /home/service path, while
 * init does nothing. Both attention methods build a route to a home screen, attach the caller's
 * arguments as named extras, and navigate to it.
 */
package com.privera.kingergarten.home.service

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.api.IHomeService
import com.alibaba.android.arouter.facade.annotation.Route

/**
 *  对外提供的 Api 接口
 */
@Route(path = "/home/service")
class HomeServiceImpl : IHomeService {
    override fun init(context: Context?) {
    }

    override fun addAttention(babyId: Int, babyBirthDate: String) {
        ARouter.getInstance().build("/home/VaccinesActivity").withInt("baby_id", babyId)
            .withString("baby_birthdate", babyBirthDate).navigation()
    }

    override fun removeAttention(babyId: Int, babySex: String?) {
        // babySex is nullable and is passed through as the extra unchanged.
        ARouter.getInstance().build("/home/BodyInfoActivity").withString("baby_sex",babySex).withInt("baby_id", babyId).navigation()
    }
}
