/*
 * The same Glide wrappers under this package's names, plus a blurred load.
 */
package imageloader

import android.widget.ImageView
import app.image.glide.loadBlurred
import imageoptions.ImageRequestBuilder
import app.image.glide.load as glideLoad

// The names some screens load images under; all go through app.image.glide.

fun ImageView.load(data: Any?, options: (ImageRequestBuilder.() -> Unit)? = null) = glideLoad(data, options)

/**
 * Without this name it would clash in Java with the extension load above.
 */
@JvmName("loadInto")
fun load(view: ImageView, data: Any?, options: (ImageRequestBuilder.() -> Unit)? = null) = view.glideLoad(data, options)

/**
 * loadUrl and loadDefault both load with no options and behave the same.
 */
fun ImageView.loadUrl(url: String?) = glideLoad(url)

fun ImageView.loadDefault(url: String?) = glideLoad(url)

fun ImageView.loadImage(url: String?, options: (ImageRequestBuilder.() -> Unit)? = null) = glideLoad(url, options)

fun ImageView.loadCircle(url: String?) = glideLoad(url) { circleCrop(true) }

/**
 * Forwards the radius to loadBlurred without changing it.
 */
fun ImageView.loadBlurredWithRadius(url: String, radius: Int) = loadBlurred(url, radius)
