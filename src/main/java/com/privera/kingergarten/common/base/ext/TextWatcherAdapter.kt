/*
 * Implements TextWatcher by forwarding each callback to an optional lambda, so callers only set
 * the ones they need, and unset callbacks do nothing. Each setter fills the field read by the
 * callback it is named after, even though the field names differ.
 */
package com.privera.kingergarten.common.base.ext

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter: TextWatcher {

    /**
     * Set by setBeforeTextChangedListener and read by beforeTextChanged.
     */
    private var onTextChangedListener: ((sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null
    /**
     * Set by setOnTextChangedListener and read by onTextChanged.
     */
    private var afterTextChangedListener: ((sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null
    /**
     * Set by setAfterTextChangedListener and read by afterTextChanged.
     */
    private var beforeTextChangedListener: ((sequence: Editable?) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        onTextChangedListener?.invoke(s, start, count, after)
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The lambda's second Int receives before (the number of replaced characters) and its
        // third receives count (the number of new characters).
        afterTextChangedListener?.invoke(s, start, before, count)
    }
    override fun afterTextChanged(s: Editable?) {
        beforeTextChangedListener?.invoke(s)
    }
    fun setAfterTextChangedListener(listener: (sequence: Editable?) -> Unit) {
        beforeTextChangedListener = listener
    }

    fun setBeforeTextChangedListener(listener: (sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        onTextChangedListener = listener
    }

    fun setOnTextChangedListener(listener: (sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        afterTextChangedListener = listener
    }
}
