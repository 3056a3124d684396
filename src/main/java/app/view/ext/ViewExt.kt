/*
 * View helpers for throttled clicks, visibility, null branching and rendering a view to a bitmap.
 * One top-level lastClickTime is shared by every throttled view, so a click on any of them
 * suppresses clicks on all of them within the interval.
 */
package app.view.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

var lastClickTime = 0L

fun View.setThrottledClickListener(interval: Long = 500, action: View.() -> Unit) {
    this.setOnClickListener { v -> performThrottledClick(interval, action, v) }
}

private fun performThrottledClick(interval: Long, action: View.() -> Unit, v: View) {
    val currentTime = System.currentTimeMillis()
    // A zero time lets the first click through. For example, with interval 500, clicks at 1000 and
    // then 1300: the second is dropped since 300 < 500, and the stored time stays 1000.
    if (lastClickTime != 0L && currentTime - lastClickTime < interval) {
        return
    }
    lastClickTime = currentTime
    v.action()
}


fun Any?.ifNotNull(notNullAction : (Any) -> Unit , nullAction1 : () -> Unit){
    if (this != null){
        notNullAction(this)
    }else nullAction1()
}

fun View.setGone(){
    visibility = View.GONE
}

fun View.setInvisible(){
    visibility = View.INVISIBLE
}

fun View.setVisible(){
    visibility = View.VISIBLE
}

fun View.setVisibleOrGone(flag : Boolean){
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(flag : Boolean){
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

@Deprecated("use View.drawToBitmap()")
fun View.drawViewToBitmap(scale: Float = 1.0f, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
    // An ImageView holding a BitmapDrawable returns that bitmap as is, ignoring scale and config.
    val iv = this
    if (iv is ImageView) {
        val drawable = iv.drawable

        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            return bitmapDrawable.bitmap
        }
    }

    this.clearFocus()
    // The size is scaled, so a 200x100 view at scale 0.5 gives a 100x50 bitmap, drawn on white.
    var bitmap: Bitmap? = createBitmapSafely((width * scale).toInt(), (height * scale).toInt(), config, 1)
    if (null != bitmap) {
        val c = Canvas()
        c.setBitmap(bitmap)
        c.save()
        c.drawColor(Color.WHITE)
        c.scale(scale, scale)
        this.draw(c)
        c.restore()
        c.setBitmap(null)
    }

    return bitmap
}
fun createBitmapSafely(width: Int, height: Int, config: Bitmap.Config, retryCount: Int): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // On OutOfMemoryError each retry requests a GC and recurses with one less attempt, then
        // returns null once attempts run out.
        if (retryCount > 0) {
            System.gc() // 系统回收垃圾
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}
