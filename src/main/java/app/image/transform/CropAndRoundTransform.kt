/*
 * A Glide transformation that draws the source through a BitmapShader into a same-size ARGB_8888
 * bitmap, clipped to a rounded rectangle inset by margin. It then squares the corners that
 * cornerType leaves unrounded. equals, hashCode and updateDiskCacheKey all depend on radius,
 * margin and cornerType, so Glide's memory and disk caches keep each combination apart.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import imageoptions.ImageRequestBuilder.CornerType
import java.security.MessageDigest

/**
 * Rounds the corners that cornerType names with radius (px), leaving margin (px) on each side.
 */
class CropAndRoundTransform(private val radius: Int, private val margin: Int, private val cornerType: CornerType) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Sized from the source, not from outWidth or outHeight, so the output keeps the input's
        // dimensions. The margin band is never drawn, and setHasAlpha lets it show through.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val canvas = Canvas(result)
        val r = radius.toFloat()
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
        // Corners that stay square are painted over with plain rectangles.
        val left = rect.left; val top = rect.top; val right = rect.right; val bottom = rect.bottom
        // Each rectangle is a band of depth r along the edges whose corners must stay square,
        // painted with the same shader. Example: width 100, height 80, margin 5 and radius 10 give
        // rect 5,5,95,75. TOP paints 5,65,95,75, squaring both bottom corners. TOP_LEFT also adds
        // the right band 85,5,95,75.
        val square = when (cornerType) {
            CornerType.ALL -> emptyList()
            CornerType.TOP -> listOf(RectF(left, bottom - r, right, bottom))
            CornerType.BOTTOM -> listOf(RectF(left, top, right, top + r))
            CornerType.LEFT -> listOf(RectF(right - r, top, right, bottom))
            CornerType.RIGHT -> listOf(RectF(left, top, left + r, bottom))
            CornerType.TOP_LEFT -> listOf(RectF(right - r, top, right, bottom), RectF(left, bottom - r, right, bottom))
            CornerType.TOP_RIGHT -> listOf(RectF(left, top, left + r, bottom), RectF(left, bottom - r, right, bottom))
            CornerType.BOTTOM_LEFT -> listOf(RectF(left, top, right, top + r), RectF(right - r, top, right, bottom))
            CornerType.BOTTOM_RIGHT -> listOf(RectF(left, top, right, top + r), RectF(left, top, left + r, bottom))
        }
        square.forEach { canvas.drawRect(it, paint) }
        return result
    }

    override fun equals(other: Any?) = other is CropAndRoundTransform && other.radius == radius &&
            other.margin == margin && other.cornerType == cornerType

    override fun hashCode() = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The fields follow the class name in order, so any change to them yields a new disk cache
        // key.
        messageDigest.update("$ID$radius$margin$cornerType".toByteArray(Key.CHARSET))
    }

    private companion object {
        val ID: String = CropAndRoundTransform::class.java.name
    }
}
