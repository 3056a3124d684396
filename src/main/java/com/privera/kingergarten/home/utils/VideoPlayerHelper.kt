package com.privera.kingergarten.home.utils

import android.view.View
import android.view.ViewGroup

/** Helpers for the one shared list VideoView. */
object VideoPlayerHelper {
    /** Takes the view out of its current parent, so it can be added to another item. */
    fun removeViewFormParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
