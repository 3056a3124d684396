/*
 * Holds one fixed image URL as a compile-time string constant.
 */
package com.privera.kingergarten.home.fragment

object ResourceUrls {

    /**
     * 图片地址.
     */
    const val imageUrl  : String =  (
            "http://files.example/kg.resource.MTVlYWMxMzktOThlMi00YmU0LWI1MTAtMDI1MWEyNDA4Njkx.jpeg"
    )

}
