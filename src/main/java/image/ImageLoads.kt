/*
 * Top-level wrappers that forward to load from app.image.glide, so screens using these names share
 * the same Glide path.
 */
package image

import android.graphics.Bitmap
import android.widget.ImageView
import imageoptions.ImageRequestBuilder
import app.image.glide.load as glideLoad

// The names some screens load images under; all go through app.image.glide.

@JvmName("loadInto")
fun load(view: ImageView, data: Any?, options: (ImageRequestBuilder.() -> Unit)? = null) = view.glideLoad(data, options)

fun ImageView.load(data: Any?, options: (ImageRequestBuilder.() -> Unit)? = null) = glideLoad(data, options)

fun loadBitmap(view: ImageView, bitmap: Bitmap?) = view.glideLoad(bitmap)

/**
 * circleCrop(true) sets circleBorder on the request.
 */
fun ImageView.loadCircle(url: String?) = glideLoad(url) { circleCrop(true) }

fun ImageView.loadImage(url: String?, options: (ImageRequestBuilder.() -> Unit)? = null) = glideLoad(url, options)
