package com.privera.kingergarten.framework.image.glide

import android.content.Context

/** Glide memory upkeep for the Application's low-memory callbacks. */
object GlideUtils {
    @JvmStatic
    fun clearMemory(context: Context) = ImageLoader.clearMemory(context)

    @JvmStatic
    fun trimMemory(context: Context, level: Int) = ImageLoader.trimMemory(context, level)
}
