/*
 * Blurs a bitmap with RenderScript's blur intrinsic. When RenderScript throws, it falls back to
 * stackBlur, which runs three pairs of horizontal and vertical box passes. stackBlur copies an
 * immutable bitmap, so callers must use the returned bitmap rather than assume the argument
 * changed.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Blurs bitmaps in place; radius 1..25. */
object BitmapBlur {

    /** RenderScript's blur; where RenderScript cannot run, the same blur in plain code. */
    @JvmStatic
    fun renderScriptBlur(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        // Declared outside the try so that finally can destroy the context; it stays null when
        // create itself throws.
        var rs: RenderScript? = null
        return try {
            rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, bitmap)
            val output = Allocation.createTyped(rs, input.type)
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                // The intrinsic takes radii from 1 to 25, so 0 becomes 1 and 40 becomes 25. The
                // fallback below gets the raw radius.
                setRadius(radius.coerceIn(1, 25).toFloat())
                setInput(input)
                forEach(output)
            }
            output.copyTo(bitmap)
            bitmap
        } catch (e: RuntimeException) {
            stackBlur(bitmap, radius) ?: bitmap
        } finally {
            rs?.destroy()
        }
    }

    /** Three box-blur passes each way, close to a Gaussian blur; null for a recycled bitmap. */
    @JvmStatic
    fun stackBlur(bitmap: Bitmap, radius: Int): Bitmap? {
        // A recycled bitmap yields null, and a radius below 1 returns the bitmap untouched.
        if (bitmap.isRecycled || radius < 1) return if (bitmap.isRecycled) null else bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, tmp, w, h, radius, horizontal = true)
            boxPass(tmp, pixels, w, h, radius, horizontal = false)
        }
        val out = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            val index = { i: Int -> if (horizontal) line * w + i else i * w + line }
            val sums = LongArray(4)
            fun add(i: Int, sign: Int) {
                val c = src[index(i.coerceIn(0, len - 1))]
                // Channels sit at shifts 0, 8, 16 and 24, so alpha is averaged the same way as the
                // colours.
                for (ch in 0 until 4) sums[ch] += (sign * ((c ushr (ch * 8)) and 0xFF)).toLong()
            }
            for (i in -r..r) add(i, 1)
            val n = 2 * r + 1
            for (i in 0 until len) {
                var c = 0
                for (ch in 0 until 4) c = c or (((sums[ch] / n).toInt() and 0xFF) shl (ch * 8))
                dst[index(i)] = c
                add(i + r + 1, 1)
                add(i - r, -1)
            }
        }
    }
}
