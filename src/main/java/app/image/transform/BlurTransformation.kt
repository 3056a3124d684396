/*
 * Blurs a bitmap inside Glide's transformation pipeline. transform draws the source into a pooled
 * ARGB_8888 bitmap shrunk by the sampling factor, then blurs that smaller copy through BitmapBlur,
 * using RenderScript on API 17 and later and stack blur below that. equals, hashCode and
 * updateDiskCacheKey are all derived from radius and sampling, so Glide treats two instances with
 * equal settings as the same transformation for memory and disk caching.
 */
package app.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import androidx.annotation.RequiresApi
import app.image.BitmapBlur
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.security.MessageDigest

/**
 * 高斯模糊
 *
 * @param radius 模糊半径，最大 25
 * @param sampling 缩放因子，值越高占用的内存越小
 */
class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    radius: Int = defaultRadius,
    sampling: Int = defaultSampling
) :
    BitmapTransformation() {

    companion object {
        private const val defaultRadius = 25
        private const val defaultSampling = 1
    }

    private val transformationId = BlurTransformation::class.java.name
    /**
     * Only the upper bound is clamped: a radius of 40 becomes 25, while smaller values pass
     * through unchanged.
     */
    private val radius = if (radius > 25) 25 else radius
    private val sampling = if (sampling > 25) 25 else sampling

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && this.radius == other.radius && this.sampling == other.sampling
    }

    override fun hashCode(): Int {
        return Util.hashCode(
            transformationId.hashCode(),
            Util.hashCode(radius, Util.hashCode(sampling))
        )
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width//获取位图的宽
        val height = toTransform.height//获取位图的高
        // The output size comes from the source and sampling, not from outWidth/outHeight; for
        // example, a 400x300 source with sampling 4 yields a 100x75 bitmap.
        val bitmap = pool.get(
            width / sampling,
            height / sampling,
            Bitmap.Config.ARGB_8888
        ) // 取样的话就是高斯模糊的时候就会相应降低精度
        val canvas = Canvas(bitmap)
        //将位图缩放后绘制到画布上
        canvas.scale(
            1f / sampling,
            1f / sampling
        )//缩放后进行绘制
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG//设置画笔为可过滤
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        //高斯模糊
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // 如果当前的版本大于等于17
            BitmapBlur.renderScriptBlur(context, bitmap, radius)
        } else { //如果当前版本低于17
            BitmapBlur.stackBlur(bitmap, radius)!!
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The Int product is appended as text, so radius 25 and sampling 1 add "2501" after the
        // class name.
        messageDigest.update((transformationId + radius * 10 + sampling).toByteArray(Key.CHARSET))
    }
}
