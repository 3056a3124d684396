/*
 * Collects the options of one image request as fields with private setters. Each builder method
 * sets one field and returns this, so calls chain and a later call overrides an earlier one.
 * Nothing is checked here, and fields keep their defaults until set, such as cacheStrategy
 * AUTOMATIC, priority NORMAL, blurRadius 25 and blurSampling 4. Several methods are aliases that
 * write the same field: crossfade, circle and fitWidth.
 */
package imageoptions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation

/**
 * One image request as ImageLoad builds it and ImageLoader carries it out with Glide.
 */
class ImageRequestBuilder {
    /**
     * The builder's own enums, so callers name no Glide type except Transformation.
     */
    enum class CacheStrategy { ALL, NONE, RESOURCE, DATA, AUTOMATIC }
    enum class Priority { LOW, NORMAL, HIGH, IMMEDIATE }
    enum class CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
    /**
     * Stays null in imageSize until size is called, and size(null) clears it again.
     */
    data class ImageSize(val width: Int, val height: Int)

    /**
     * Set only by load and may stay null.
     */
    var source: Any? = null; private set
    var imageView: ImageView? = null; private set
    /**
     * Written by with and read only through context.
     */
    private var with: Any? = null

    /** What the Glide request is bound to: the given owner, else the target view. */
    val context: Any? get() = with ?: imageView
    /**
     * For every resource id here, 0 means none was given. The matching drawable field is kept
     * separately.
     */
    var placeholderRes = 0; private set
    var placeholderDrawable: Drawable? = null; private set
    var errorRes = 0; private set
    var errorDrawable: Drawable? = null; private set
    var fallbackRes = 0; private set
    var fallbackDrawable: Drawable? = null; private set
    /**
     * crossFade starts off while animate starts on, and the two are set independently.
     */
    var crossFade = false; private set
    var skipMemoryCache = false; private set
    var animate = true; private set
    var cacheStrategy = CacheStrategy.AUTOMATIC; private set
    var priority = Priority.NORMAL; private set
    /**
     * 0 means no thumbnail by multiplier. thumbnailSource is a separate field set by thumbnailUrl.
     */
    var thumbnailMultiplier = 0f; private set
    var thumbnailSource: Any? = null; private set
    var imageSize: ImageSize? = null; private set
    /**
     * Written by circleCrop and circle. Border width and color are separate fields.
     */
    var circleBorder = false; private set
    var grayscale = false; private set
    var centerCrop = false; private set
    var fitCenter = false; private set
    var config: Bitmap.Config? = null; private set
    var borderWidth = 0; private set
    var borderColor = 0; private set
    var blur = false; private set
    var blurRadius = 25; private set
    var blurSampling = 4; private set
    /** Rounded corners: the view's scale type is kept and the corners cut after it. */
    var useViewScaleType = false; private set
    /**
     * Used with useViewScaleType, and a radius of 0 is the default.
     */
    var cornerRadius = 0; private set
    var cornerType = CornerType.ALL; private set
    /**
     * Null when transformations was called with no arguments, so an empty call clears an earlier
     * list.
     */
    var transformations: Array<out Transformation<Bitmap>>? = null; private set
    var listener: ImageCallbacks? = null; private set
    var progressListener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null
        private set
    /**
     * The only field with a public setter, and no builder method writes it.
     */
    var completionCallback: (() -> Unit)? = null

    fun load(source: Any?) = apply { this.source = source }
    fun into(view: ImageView) = apply { imageView = view }
    /**
     * Passing null sends context back to the target view.
     */
    fun with(owner: Any?) = apply { with = owner }
    fun placeholder(@DrawableRes res: Int) = apply { placeholderRes = res }
    fun placeholderDrawable(drawable: Drawable?) = apply { placeholderDrawable = drawable }
    fun error(@DrawableRes res: Int) = apply { errorRes = res }
    fun errorDrawable(drawable: Drawable?) = apply { errorDrawable = drawable }
    fun fallback(@DrawableRes res: Int) = apply { fallbackRes = res }
    fun fallbackDrawable(drawable: Drawable?) = apply { fallbackDrawable = drawable }
    fun crossFade(enabled: Boolean) = apply { crossFade = enabled }
    fun crossfade(enabled: Boolean) = crossFade(enabled)
    /** Cross-fade on, with Glide's default duration. */
    fun crossfade(durationMillis: Int) = crossFade(durationMillis > 0)
    fun skipMemoryCache(skip: Boolean) = apply { skipMemoryCache = skip }
    fun animate(enabled: Boolean) = apply { animate = enabled }
    fun diskCacheStrategy(strategy: CacheStrategy) = apply { cacheStrategy = strategy }
    fun priority(priority: Priority) = apply { this.priority = priority }
    fun thumbnail(multiplier: Float) = apply { thumbnailMultiplier = multiplier }
    fun thumbnailUrl(source: Any?) = apply { thumbnailSource = source }
    fun size(size: ImageSize?) = apply { imageSize = size }
    /**
     * Sets circleBorder, and circle is the same call.
     */
    fun circleCrop(enabled: Boolean) = apply { circleBorder = enabled }
    fun circle(enabled: Boolean) = circleCrop(enabled)
    fun grayscale(enabled: Boolean) = apply { grayscale = enabled }
    fun centerCrop(enabled: Boolean) = apply { centerCrop = enabled }
    fun fitCenter(enabled: Boolean) = apply { fitCenter = enabled }
    /** The whole width shows, the height follows the picture's ratio. */
    fun fitWidth() = fitCenter(true)
    fun format(config: Bitmap.Config?) = apply { this.config = config }
    fun borderWidth(width: Int) = apply { borderWidth = width }
    fun borderColor(color: Int) = apply { borderColor = color }
    fun blur(enabled: Boolean) = apply { blur = enabled }
    fun blurRadius(radius: Int) = apply { blurRadius = radius }
    fun blurSampling(sampling: Int) = apply { blurSampling = sampling }
    /**
     * Sets only the flag, while the radius and corners come from roundRadius and cornerType.
     */
    fun roundedCorners(enabled: Boolean) = apply { useViewScaleType = enabled }
    fun roundRadius(radius: Int) = apply { cornerRadius = radius }
    fun cornerType(type: CornerType) = apply { cornerType = type }
    /**
     * An empty vararg stores null rather than an empty array.
     */
    fun transformations(vararg list: Transformation<Bitmap>) = apply { transformations = list.takeIf { it.isNotEmpty() } }
    fun onProgress(listener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)?) =
        apply { progressListener = listener }
    /**
     * Each call makes a fresh ImageCallbacks and runs the block on it, so a second call replaces
     * the first listener instead of adding to it.
     */
    fun requestListener(block: ImageCallbacks.() -> Unit) = apply { listener = ImageCallbacks().apply(block) }
}
