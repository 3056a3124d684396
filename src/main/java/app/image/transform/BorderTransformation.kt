/*
 * Draws a stroked rectangular border over a copy of the image. The constructor converts the border
 * width from dp to pixels using the system density and prepares a stroke paint. transform copies
 * the source into a same-sized pooled bitmap and strokes its edges, and the disk cache key encodes
 * both width and color.
 */
package app.image.transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BorderTransformation(borderWidth: Int, @ColorInt borderColor: Int) : BitmapTransformation() {
    private val borderPaint = Paint()
    /**
     * The width is given in dp, so 2 at density 3.0 becomes 6 px.
     */
    private val borderWidth: Float = Resources.getSystem().displayMetrics.density * borderWidth
    private val transformationId = BorderTransformation::class.java.name

    init {
        borderPaint.isDither = true
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = this.borderWidth
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(
            toTransform, null,
            Rect(0, 0, width, height), paint
        )
        paint.isAntiAlias = true
        canvas.drawRect(
            0 + borderWidth / 2,
            0 + borderWidth / 2,
            width - borderWidth / 2,
            height - borderWidth / 2,
            borderPaint
        )
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            (transformationId + borderWidth * 10 + "," + borderPaint.color).toByteArray(Key.CHARSET)
        )
    }
}
