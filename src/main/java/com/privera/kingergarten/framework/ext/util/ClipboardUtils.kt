/*
 * Copies text to the system clipboard under the label "text", copying null as an empty string, and
 * converts dp to pixels for a view; copy, copyText and the Context extension all lead to
 * copyToClipboard.
 */
package com.privera.kingergarten.framework.ext.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

object ClipboardUtils {
    /** Puts plain text on the system clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }

    @JvmStatic
    fun copy(context: Context, text: String?) = copyToClipboard(context, text)

    @JvmStatic
    fun copyText(context: Context, text: String?) = copyToClipboard(context, text)

    @JvmStatic
    fun dp2px(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.copyToClipboard(text: String?) = ClipboardUtils.copyToClipboard(this, text)

/** A title longer than ten characters is cut to ten and "..." added. */
fun String.formatTitle(): String = if (length > 10) substring(0, 10) + "..." else this
