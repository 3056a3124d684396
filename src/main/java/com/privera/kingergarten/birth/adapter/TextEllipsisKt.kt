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
                viewTreeObserver.removeLayoutListener(this)
                // getLineEnd(maxLines - 1) is the offset just past the last allowed line. Characters
                // are dropped from its end until that line plus "..." fits the layout width.
                val lineStart = layout.getLineStart(maxLines - 1)
                var lineEnd = layout.getLineEnd(maxLines - 1)
                while (lineEnd > lineStart && (content[lineEnd - 1] == '\n' ||
                        layout.paint.measureText("${content.subSequence(lineStart, lineEnd)}...") > layout.width)) {
                    lineEnd--
                }
                text = "${content.subSequence(0, lineEnd)}..."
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
