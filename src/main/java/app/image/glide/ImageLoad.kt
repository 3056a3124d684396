package app.image.glide

import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.privera.kingergarten.framework.image.glide.ImageLoader
import com.bumptech.glide.load.Transformation
import imageoptions.ImageCallbacks
import imageoptions.ImageRequestBuilder
import imageoptions.ImageRequestBuilder.CacheStrategy
import imageoptions.ImageRequestBuilder.CornerType
import imageoptions.ImageRequestBuilder.ImageSize
import imageoptions.ImageRequestBuilder.Priority

/**
 * 0 is never a valid Android resource ID, so it marks "no placeholder/error/fallback" in every
 * default below.
 */
private const val NO_RESOURCE = 0

/**
 * A convenient extension function to load an image from a URL, local file, drawable or anything else
 * into the [ImageView].
 *
 * @param load      supports the same formats as [ImageRequestBuilder.load]
 *                  url：URL or drawable resource ID.
 * @param options   Additional options to apply to the [ImageRequestBuilder].
 * @see ImageRequestBuilder.into
 * @see ImageRequestBuilder.load
 */
fun ImageView.load(load: Any?, options: (ImageRequestBuilder.() -> Unit)? = null) {
    // Options run after load() and into(), so a caller's block can replace the source or the
    // target view before the request reaches ImageLoader.
    ImageRequestBuilder().apply {
        load(load)
        // Inside apply, a bare this is the builder, so the qualified this@load is needed to target
        // the ImageView.
        into(this@load)
    }
        .apply { options?.invoke(this) }
        .let(ImageLoader::loadImage)
}

/**
 * JvmOverloads generates Java overloads for the trailing defaults, so Java callers can omit
 * placeHolder, errorId and the listener.
 */
@JvmOverloads
fun ImageView.loadWithListener(
    url: String?,
    @DrawableRes @RawRes placeHolder: Int = NO_RESOURCE,
    @DrawableRes @RawRes errorId: Int = placeHolder,
    requestListener: (ImageCallbacks.() -> Unit)? = null
) {
    // Unlike the other wrappers, this one lets the error drawable differ from the placeholder and
    // forwards the callbacks.
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = errorId,
        requestListener = requestListener
    )
}

@JvmOverloads
fun ImageView.loadBlurred(
    url: String?,
    radius: Int = 25,
    sampling: Int = 4,
    @DrawableRes placeHolder: Int = NO_RESOURCE,
) {
    // The placeholder doubles as the error drawable. Blur defaults here (25, 4) match those of
    // applyOptions.
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        isBlur = true,
        blurRadius = radius,
        blurSampling = sampling
    )
}

@JvmOverloads
fun ImageView.loadWithBorder(
    url: String?,
    borderWidth: Int = 0,
    @ColorInt borderColor: Int = 0,
    @DrawableRes placeHolder: Int = NO_RESOURCE,
) {
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        borderWidth = borderWidth,
        borderColor = borderColor
    )
}

@JvmOverloads
fun ImageView.loadWithProgress(
    url: String?,
    @DrawableRes @RawRes placeHolder: Int = NO_RESOURCE,
    progressListener: (
        (isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit
    )? = null
) {
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        onProgressListener = progressListener
    )
}

@JvmOverloads
fun ImageView.loadWithSize(
    url: String?,
    width: Int,
    height: Int,
    @DrawableRes @RawRes placeHolder: Int = NO_RESOURCE,
) {
    // The explicit width and height are wrapped in ImageSize; without this wrapper size stays
    // null.
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        size = ImageSize(width, height)
    )
}

@JvmOverloads
fun ImageView.loadCircleWithBorder(
    url: String?,
    borderWidth: Int = 0,
    @ColorInt borderColor: Int = 0,
    @DrawableRes placeHolder: Int = NO_RESOURCE,
) {
    // Circle crop and border are combined in one request; a border width of 0 is forwarded as-is.
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        isCircle = true,
        borderWidth = borderWidth,
        borderColor = borderColor
    )
}

@JvmOverloads
fun ImageView.loadGrayscale(
    url: String?,
    @DrawableRes placeHolder: Int = NO_RESOURCE,
) {
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        isGray = true
    )
}

@JvmOverloads
fun ImageView.loadRounded(
    url: String?,
    radius: Int = 0,
    type: CornerType = CornerType.ALL,
    @DrawableRes placeHolder: Int = NO_RESOURCE,
) {
    // Rounding is switched on only for a positive radius, so the default radius of 0, or any
    // negative value, loads the image unrounded while cornerType is still passed along.
    this.applyOptions(
        load = url,
        with = this,
        placeHolderResId = placeHolder,
        errorResId = placeHolder,
        isRoundedCorners = radius > 0,
        roundRadius = radius,
        cornerType = type
    )
}

@JvmOverloads
fun ImageView.loadResource(
    @DrawableRes @RawRes drawableId: Int,
    @DrawableRes @RawRes errorId: Int = drawableId,
) {
    // The resource is also the placeholder, so it shows while loading. Unless errorId is given, a
    // failure shows the same drawable.
    this.applyOptions(
        load = drawableId,
        with = this,
        placeHolderResId = drawableId,
        errorResId = errorId
    )
}


/**
 * Applies various image loading options based on the specified parameters.
 *
 * This function allows you to customize the image loading process for an ImageView by providing a range of options,
 * including placeholder and error handling, caching strategies, image transformations, animations, and more.
 *
 * @param load The source of the image to load. It can be a drawable resource ID, string URI, or Uri object.
 * @param with The context or activity in which the image is being loaded.
 * @param placeHolderResId The resource ID of the placeholder drawable to display while loading.
 * @param placeHolderDrawable The placeholder drawable to display while loading.
 * @param errorResId The resource ID of the error drawable to display when loading fails.
 * @param errorDrawable The error drawable to display when loading fails.
 * @param fallbackResId The resource ID of the fallback drawable to display for null fallback.
 * @param fallbackDrawable The fallback drawable to display for null fallback.
 * @param skipMemoryCache Whether to skip the memory cache for this image.
 * @param diskCacheStrategy The cache strategy for disk caching.
 * @param priority The priority of this image request.
 * @param thumbnail The size of the thumbnail image as a float value.
 * @param thumbnailUrl The source of the thumbnail image to load. It can be a drawable resource ID, string URI, or Uri object.
 * @param size The target size of the image to be loaded.
 * @param isAnim Whether to enable view fade-in animation for the image.
 * @param isCrossFade Whether to enable crossFade animation for the image.
 * @param isCircle Whether to apply a circular crop transformation to the image.
 * @param isGray Whether to apply a grayscale transformation to the image.
 * @param isFitCenter Whether to apply a fit-center transformation to the image.
 * @param centerCrop Whether to apply a center-crop transformation to the image.
 * @param format The bitmap configuration for image decoding.
 * @param borderWidth The width of the border to draw around the image.
 * @param borderColor The color of the border to draw around the image.
 * @param isBlur Whether to apply a blur transformation to the image.
 * @param blurRadius The radius of the blur transformation.
 * @param blurSampling The sampling of the blur transformation.
 * @param isRoundedCorners Whether to apply rounded corners to the image.
 * @param roundRadius The radius of the rounded corners.
 * @param cornerType The type of corners to calculate the radius for.
 * @param transformation Additional custom transformations to apply to the image.
 * @param onProgressListener Callback for image loading progress updates.
 * @param requestListener Callback for image loading events and errors.
 */
@JvmOverloads
fun ImageView.applyOptions(
    load: Any?,
    with: Any? = this,

    @DrawableRes
    placeHolderResId: Int = NO_RESOURCE,
    placeHolderDrawable: Drawable? = null,
    @DrawableRes
    errorResId: Int = NO_RESOURCE,
    errorDrawable: Drawable? = null,
    @DrawableRes
    fallbackResId: Int = NO_RESOURCE,
    fallbackDrawable: Drawable? = null,

    skipMemoryCache: Boolean = false,
    diskCacheStrategy: CacheStrategy = CacheStrategy.AUTOMATIC,

    priority: Priority = Priority.NORMAL,
    thumbnail: Float = 0f,

    thumbnailUrl: Any? = null,
    size: ImageSize? = null,

    isAnim: Boolean = true,
    isCrossFade: Boolean = false,
    isCircle: Boolean = false,
    isGray: Boolean = false,
    isFitCenter: Boolean = false,
    centerCrop: Boolean = false,

    format: Config? = null,

    borderWidth: Int = 0,
    borderColor: Int = 0,

    isBlur: Boolean = false,
    blurRadius: Int = 25,
    blurSampling: Int = 4,

    isRoundedCorners: Boolean = false,
    roundRadius: Int = 0,

    cornerType: CornerType = CornerType.ALL,

    vararg transformation: Transformation<Bitmap>,

    onProgressListener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null,

    requestListener: (ImageCallbacks.() -> Unit)? = null,

    ) {
    ImageRequestBuilder().apply {
        load(load)
        // The qualified receiver targets the ImageView; a bare this here would pass the builder
        // itself.
        into(this@applyOptions)
        // All wrappers in this file pass the ImageView itself, which is also the default.
        with(with)
        placeholder(placeHolderResId)
        placeholderDrawable(placeHolderDrawable)
        error(errorResId)
        errorDrawable(errorDrawable)
        fallback(fallbackResId)
        fallbackDrawable(fallbackDrawable)
        crossFade(isCrossFade)
        skipMemoryCache(skipMemoryCache)
        animate(isAnim)

        diskCacheStrategy(diskCacheStrategy)
        priority(priority)

        thumbnail(thumbnail)
        thumbnailUrl(thumbnailUrl)
        size(size)
        circleCrop(isCircle)
        grayscale(isGray)

        centerCrop(centerCrop)
        fitCenter(isFitCenter)

        format(format)

        borderWidth(borderWidth)
        borderColor(borderColor)

        blur(isBlur)
        blurRadius(blurRadius)
        blurSampling(blurSampling)

        roundedCorners(isRoundedCorners)
        roundRadius(roundRadius)
        cornerType(cornerType)
        // The spread forwards the vararg array as-is; with no transformations given it is empty.
        // Because this vararg sits mid-list, Kotlin callers must name every later argument, as the
        // wrappers above do.
        transformations(*transformation)

        onProgress(onProgressListener)
        // A listener is handed to the builder only when one was supplied; with null, no call is
        // made.
        requestListener?.let { requestListener(it) }
    }.let(ImageLoader::loadImage)
}

/** Loads url into view. */
fun loadImage(view: ImageView, url: String?) = view.load(url)

fun ImageView.loadBlurredWithRadius(url: String, radius: Int) = loadBlurred(url, radius)
