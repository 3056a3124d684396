/*
 * Extension functions on Context that load drawables from resources or the theme and measure the
 * screen. The navigation-bar functions build on each other: getNavigationBarHeight returns 0
 * unless hasNavigationBar detects a bar, and getRealScreenHeight adds that height to
 * getScreenHeight. A device without a bar therefore gets the usable height unchanged. Sizes are
 * read from the default display on every call, with nothing cached.
 */
package com.privera.kingergarten.common.utils

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.Display
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 返回具有绘图边界的可绘图对象。
 *
 * @param id [Drawable]的资源id。
 * @return 一个可绘制对象，边界设置为原始宽度和高度。
 */
fun Context.getDrawableWithBounds(@DrawableRes id: Int): Drawable? {
    // Bounds come from the drawable's minimum size so it can be drawn without a later setBounds,
    // as setCompoundDrawables requires.
    val drawable = ContextCompat.getDrawable(this, id)
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    return drawable
}

/**
 * 返回导航栏高度
 */
fun Context.getNavigationBarHeight(): Int {
    // Without a detected bar the height is 0, so getRealScreenHeight then equals getScreenHeight.
    if (!hasNavigationBar()) {
        return 0
    }
    val resources: Resources = this.resources
    // Looks up the framework's navigation_bar_height dimension by name; getDimensionPixelSize
    // turns it into whole pixels.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

fun Context.getSelectableItemBackground(): Drawable? {
    val outValue = TypedValue()
    val attrs = intArrayOf(
        android.R.attr.selectableItemBackground
    )
    // Resolves the theme's selectableItemBackground attribute. Index 0 is read because attrs holds
    // only that one attribute, and the TypedArray is recycled before returning.
    val a: TypedArray = this.getTheme().obtainStyledAttributes(outValue.resourceId, attrs)
    val dr: Drawable? = a.getDrawable(0)
    a.recycle()
    return dr
}


fun Context.getSelectableItemBackgroundBorderless(): Drawable? {
    val outValue = TypedValue()
    val attrs = intArrayOf(
        android.R.attr.selectableItemBackgroundBorderless
    )
    val a: TypedArray = this.getTheme().obtainStyledAttributes(outValue.resourceId, attrs)
    val dr: Drawable? = a.getDrawable(0)
    a.recycle()
    return dr
}

/**
 * 返回屏幕高度（不包括导航栏）
 */
 fun  Context.getScreenHeight(): Int {
     val display: Display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
         .defaultDisplay
     val point = Point()
     // getSize fills point with the app's usable area, which leaves out the navigation bar.
     display.getSize(point)
     return point.y
 }


/**
 * 返回屏幕实际高度（包括导航栏）
 */
fun  Context.getRealScreenHeight(): Int {
    return getScreenHeight() + getNavigationBarHeight()
}


/**
 * 返回屏幕宽度（不包括导航栏）
 */
 fun  Context.getScreenWidth(): Int {
    val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = wm.defaultDisplay
    val point = Point()
    display.getSize(point)
    return point.x
}

/**
 * 检测是否有导航栏。
 * @return true有, false否.
 */
fun Context.hasNavigationBar(): Boolean {
    val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // From API 17, a bar is assumed when the real height differs from the usable height. For
    // example, 2340 real against 2214 usable gives true; only height is compared, so a bar at the
    // side of the screen is not counted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        val display: Display = windowManager.defaultDisplay
        val realDisplayMetrics = Point()
        val displayMetrics = Point()
        display.getSize(displayMetrics)
        display.getRealSize(realDisplayMetrics)
        return realDisplayMetrics.y != displayMetrics.y
    }
    // Before API 17, a device with neither a hardware menu key nor a back key is taken to have an
    // on-screen bar.
    val hasMenu: Boolean = ViewConfiguration.get(this).hasPermanentMenuKey()
    val hasBack: Boolean = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    return !(hasMenu || hasBack)
}
