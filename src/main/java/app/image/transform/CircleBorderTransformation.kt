/*
 * Crops an image to a centered circle and outlines it. cropToCircle cuts a centered square from
 * the source and paints it as a circle into a pooled bitmap through a clamped BitmapShader. It
 * then strokes a ring of the configured width and color on top. The width is converted from dp
 * using the system density at construction.
 */
package app.image.transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleBorderTransformation(borderWidth: Int, @ColorInt borderColor: Int) : BitmapTransformation() {
    private val borderWidth: Float = Resources.getSystem().displayMetrics.density * borderWidth
    private val transformationId = CircleBorderTransformation::class.java.name
    private val borderPaint: Paint

    init {
        borderPaint = Paint()
        borderPaint.isDither = true
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = this.borderWidth
    }

    private fun cropToCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        val size = Math.min(source.width, source.height).toFloat()
        // r is the side of the square crop, not a radius; a 200x300 source with a 6 px border
        // gives size 200 and r 197.
        val r = (size - borderWidth / 2).toInt()
        // With those numbers the crop starts at (1, 51), which centers the 197 px square in the
        // source.
        val squaredBitmap = Bitmap.createBitmap(source, (source.width - r) / 2, (source.height - r) / 2, r, r)
        // A new bitmap is created only if the pool yields null.
        var result = pool[r, r, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888)
        }
        val paint = Paint()
        paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val radius = r / 2f
        //draw
        result?.apply {
            val canvas = Canvas(this)
            canvas.drawCircle(radius, radius, radius, paint)
            if (borderPaint != null) {
                // The ring radius is reduced by half the stroke width, so the centered stroke
                // stays inside the circle's edge.
                canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint)
            }
        }
        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return cropToCircle(pool, toTransform)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Example: a 6 px border appends "60.0", followed by the border color.
        messageDigest.update((transformationId + borderWidth * 10 + borderPaint.color).toByteArray(Key.CHARSET))
    }
}
