/*
 * Wraps Glide behind one object. loadImage turns an ImageRequestBuilder into a Glide request: it
 * maps the builder's cache, priority, placeholder, size, decode format, transition and
 * transformation fields onto that request, then loads into a ProgressImageTarget and registers
 * progress and completion callbacks keyed by the source's string form. requestManagerFor picks the
 * request manager from whatever host object is passed. Cache clearing and memory trimming go
 * straight to Glide.get(context). The suspend functions saveImage and clearDiskCache move their
 * blocking work onto the IO dispatcher.
 */
package com.privera.kingergarten.framework.image.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import imageoptions.ImageRequestBuilder
import app.image.transform.BlurTransformation
import app.image.transform.BorderTransformation
import app.image.transform.CircleBorderTransformation
import app.image.transform.CropAndRoundTransform
import app.image.transform.GrayscaleTransform
import app.progress.ProgressImageTarget
import app.progress.ProgressRegistry
import util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.util.Preconditions
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {
    @JvmStatic
    fun clearView(context: Context, view: View) {
        // Cancels any pending load on the view and frees the resources Glide holds for it.
        Glide.get(context).requestManagerRetriever.get(context).clear(view)
    }

    @JvmStatic
    fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    /**
     * Fragment and View are not Context subclasses, so only the order of the activity and context
     * branches changes which manager is chosen.
     */
    private fun requestManagerFor(context: Any?): ImageRequestManager {
        // A null or unsupported argument throws NullPointerException. Activities come before
        // plain contexts so that requests follow their lifecycle.
        return when (context) {
            is FragmentActivity -> GlideHelper.withFragmentActivity(context)
            is Activity -> GlideHelper.withActivity(context)
            is Context -> GlideHelper.withContext(context)
            is Fragment -> GlideHelper.withSupportFragment(context)
            is android.app.Fragment -> GlideHelper.withFragment(context)
            is View -> GlideHelper.withView(context)
            else -> throw NullPointerException("not support")
        }
    }

    /**
     * load image
     */
    @JvmStatic
    fun loadImage(options: ImageRequestBuilder) {
        // Each check throws NullPointerException with its message when the value is null, so a
        // missing view fails before any request is built.
        Preconditions.checkNotNull(options, "ImageConfigImpl is required")
        val context = options.context
        Preconditions.checkNotNull(context, "Context is required")
        Preconditions.checkNotNull(options.imageView, "ImageView is required")
        val requests: ImageRequestManager = requestManagerFor(context)
        var request: GlideRequest<Drawable>? = null
        // Every branch passes the same value; the smart casts pick the load overload for that
        // static type, and the else branch takes any other source.
        when (val source = options.source) {
            is String -> request = requests.load(source)
            is Bitmap -> request = requests.load(source)
            is Drawable -> request = requests.load(source)
            is Uri -> request = requests.load(source)
            is URL -> request = requests.load(source)
            is File -> request = requests.load(source)
            is Int -> request = requests.load(source)
            is ByteArray -> request = requests.load(source)
            else -> request = requests.load(source)
        }
        // The multiplier loads a scaled copy first; for example, 0.25 shows a quarter-size image
        // while the full one loads, and zero or below skips it.
        if (options.thumbnailMultiplier > 0.0f) {
            request!!.thumbnail(options.thumbnailMultiplier)
        }
        if (options.thumbnailSource != null) {
            // The thumbnail is a separate request built from a fresh manager for the same context.
            request!!.thumbnail(requestManagerFor(context).load(options.thumbnailSource))
        }

        // The when is exhaustive over the builder's enum, so adding a constant there fails
        // compilation here until it is mapped.
        val strategy = when (options.cacheStrategy) {
            ImageRequestBuilder.CacheStrategy.ALL -> DiskCacheStrategy.ALL
            ImageRequestBuilder.CacheStrategy.NONE -> DiskCacheStrategy.NONE
            ImageRequestBuilder.CacheStrategy.RESOURCE -> DiskCacheStrategy.RESOURCE
            ImageRequestBuilder.CacheStrategy.DATA -> DiskCacheStrategy.DATA
            ImageRequestBuilder.CacheStrategy.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
        }
        request!!.diskCacheStrategy(strategy)
        val priority = when (options.priority) {
            ImageRequestBuilder.Priority.LOW -> Priority.LOW
            ImageRequestBuilder.Priority.NORMAL -> Priority.NORMAL
            ImageRequestBuilder.Priority.HIGH -> Priority.HIGH
            ImageRequestBuilder.Priority.IMMEDIATE -> Priority.IMMEDIATE
        }
        request.priority(priority)
        request.skipMemoryCache(options.skipMemoryCache)
        // When both a drawable and a resource are set, the resource call comes second.
        if (options.placeholderDrawable != null) {
            request.placeholder(options.placeholderDrawable)
        }
        if (options.placeholderRes != 0) {
            request.placeholder(options.placeholderRes)
        }
        if (options.errorDrawable != null) {
            request.error(options.errorDrawable)
        }
        if (options.errorRes != 0) {
            request.error(options.errorRes)
        }
        if (options.errorDrawable != null) {
            request.error(options.errorDrawable)
        }
        // As with placeholders, the drawable fallback is applied after the resource one.
        if (options.fallbackRes != 0) {
            request.fallback(options.fallbackRes)
        }
        if (options.fallbackDrawable != null) {
            request.fallback(options.fallbackDrawable)
        }
        // Fixes the decode size in pixels instead of taking it from the view's measured size.
        val size = options.imageSize
        if (size != null) {
            request.override(size.width, size.height)
        }
        val config = options.config
        val format: DecodeFormat
        // For example, RGB_565 decodes without alpha at two bytes per pixel, while other configs
        // such as ALPHA_8 fall back to DecodeFormat.DEFAULT.
        format = when (config) {
            Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
            Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
            else -> DecodeFormat.DEFAULT
        }
        request.format(format)
        if (!options.animate) {
            request.dontAnimate()
        }
        if (options.crossFade) {
            val drawableTransitionOptions = DrawableTransitionOptions.withCrossFade(
                    DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build())
            request.transition(drawableTransitionOptions)
        }
        if (options.centerCrop) {
            request.centerCrop()
        }
        if (options.fitCenter) {
            request.fitCenter()
        }
        // Collected transformations run in list order: border, then crop and rounding, then blur,
        // then grayscale.
        val transforms = ArrayList<Transformation<Bitmap>>()
        // A circle border is added even when borderWidth is 0, as long as circleBorder is set.
        if (options.circleBorder || options.borderWidth > 0) {
            if (options.circleBorder) {
                transforms.add(CircleBorderTransformation(options.borderWidth, options.borderColor))
            } else {
                transforms.add(BorderTransformation(options.borderWidth, options.borderColor))
            }
        }
        if (options.useViewScaleType) {
            //ImageView scale
            var fixedScaleDrawableTransform: CenterCrop? = null
            val scaleType = options.imageView?.scaleType
            // For these four scale types the bitmap is center-cropped before rounding; for others,
            // such as FIT_XY or MATRIX, only the rounding transform is added.
            if (scaleType == ImageView.ScaleType.FIT_CENTER ||
                    scaleType == ImageView.ScaleType.CENTER_INSIDE ||
                    scaleType == ImageView.ScaleType.CENTER ||
                    scaleType == ImageView.ScaleType.CENTER_CROP) {
                fixedScaleDrawableTransform = CenterCrop()
            }
            if (fixedScaleDrawableTransform == null) {
                transforms.add(CropAndRoundTransform(options.cornerRadius, 0, options.cornerType))
            } else {
                transforms.add(fixedScaleDrawableTransform)
                transforms.add(CropAndRoundTransform(options.cornerRadius, 0, options.cornerType))
            }
        }
        if (options.blur) {
            // Blur takes its context from the image view, which loadImage has already required to
            // be non-null.
            transforms.add(BlurTransformation(options.imageView!!.context,options.blurRadius, options.blurSampling))
        }
        if (options.grayscale) {
            transforms.add(GrayscaleTransform())
        }
        if (transforms.isNotEmpty()) {
            request.transform(*transforms.toTypedArray())
        }
        // Caller-supplied transformations go in a separate transform call after the built list.
        if (options.transformations != null) {
            request.transform(*options.transformations!!)
        }
        if (options.listener != null) {
            // Both callbacks return false, so Glide still sets the result or error drawable on the
            // target after the listener runs.
            request.addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any,
                                             target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    options.listener?.onSuccess?.invoke(resource)
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?,
                                          target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // The exception may be null, in which case e.toString() passes the text
                    // "null".
                    options.listener?.onFailure?.invoke(e.toString())
                    return false
                }
            })
        }

        // The target also receives the source, so it can match progress updates to the same key
        // used below.
        val imageViewTarget = ProgressImageTarget(
                options.imageView!!, options.source)
        request.into(imageViewTarget)
        // Callbacks are keyed by source.toString(); a String URL is its own key, while a Uri or
        // File uses its string form.
        if (options.progressListener != null) {
            ProgressRegistry.putProgressListener(
                    options.source.toString(), options.progressListener!!)
        }
        if (options.completionCallback != null) {
            ProgressRegistry.putCompletionCallback(
                    options.source.toString(), options.completionCallback!!)
        }
    }

    //no view pic load
    @JvmStatic
    fun preload(context: Any?, url: String?) {
        // Downloads the original data into the disk cache with no target, so a later load of the
        // same URL can be served from disk.
        requestManagerFor(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload()
    }

    @JvmStatic
    fun resumeRequests(context: Any?) {
        requestManagerFor(context).resumeRequests()
    }

    fun pauseRequests(context: Any?) {
        requestManagerFor(context).pauseRequests()
    }

    @JvmStatic
    fun trimMemory(context: Context, level: Int) {
        // Forwards the system trim level so the request manager can release memory to match.
        Glide.get(context).requestManagerRetriever.get(context).onTrimMemory(level)
    }

    /**
     * Clear the disk cache
     */
    suspend fun clearDiskCache(context: Context) {
        // Glide refuses to clear the disk cache on the main thread, which is why this runs on the
        // IO dispatcher.
        withContext(Dispatchers.IO) {
            Glide.get(context).clearDiskCache()
        }
    }

    suspend fun saveImage(context: Context, imageUrl: String?): File? {
        return withContext(Dispatchers.IO) {
            // The extension is read from the URL; for example, ".../a.jpg" gives "jpg", and a null
            // or extension-less URL falls back to "png".
            val ext = MimeTypeMap.getFileExtensionFromUrl(imageUrl).orEmpty()
                    .run { ifEmpty { "png" } }
            // submit().get() blocks this IO thread until the download finishes and throws if it
            // fails, so no file is copied on failure.
            val file = Glide.with(context)
                    .download(imageUrl)
                    .submit()
                    .get()
            // The nanoTime suffix keeps names distinct between successive saves in the img/
            // directory.
            val targetFile = File(FileUtils.getDir(context, "img/"),
                    "img_${System.nanoTime()}.$ext")
            // copyTo does not overwrite by default and throws if the target already exists.
            file.copyTo(targetFile)
            val mimeType = MimeTypeMap.getSingleton().
            getMimeTypeFromExtension(ext)
            // Scanning makes the copy visible to media apps; the MIME type is null when the
            // extension is unknown to MimeTypeMap.
            MediaScannerConnection.scanFile(context,
                    arrayOf(targetFile.absolutePath),
                    arrayOf(mimeType),
                    null)

            return@withContext targetFile
        }
    }
}
