package textformat

import android.text.SpannableString
import android.text.util.Linkify

/** Story text for display: web addresses in it become tappable links. */
object ContentFormatter {
    fun format(content: String?): CharSequence =
        SpannableString(content ?: "").also { Linkify.addLinks(it, Linkify.WEB_URLS) }
}
