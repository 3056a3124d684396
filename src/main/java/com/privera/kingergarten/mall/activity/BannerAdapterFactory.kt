/*
 * Each call builds a new banner image adapter whose item list starts empty and mutable.
 */
package com.privera.kingergarten.mall.activity

import com.privera.kingergarten.mall.adapter.MallBannerImageAdapter

internal object BannerAdapterFactory : () -> MallBannerImageAdapter {
    override fun invoke(): MallBannerImageAdapter {
        return MallBannerImageAdapter(mutableListOf())
    }
}
