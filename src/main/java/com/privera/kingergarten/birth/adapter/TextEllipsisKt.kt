package com.privera.kingergarten.birth.adapter

import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Shows [content] limited to [maxLines] lines, cutting the text and appending "..." when it is longer.
 */
fun TextView.ellipsizeText(maxLines: Int, content: String) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object :  ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            text = content
            if (lineCount > maxLines) {
                // getLineEnd(maxLines - 1) is the offset just past the last allowed line. One
                // character is dropped for the dots, so an end of 40 keeps 39 characters plus
                // "...".
                val lineEnd = layout.getLineEnd(maxLines - 1)
                text = "${content.subSequence(0, lineEnd - 1)}..."
            } else {
                viewTreeObserver.removeLayoutListener(this)
            }
        }
    })
}

/**
 * A null observer is ignored rather than throwing.
 */
fun ViewTreeObserver?.removeLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    this?.removeOnGlobalLayoutListener(listener)
}
