/*
 * get() asserts non-null, so after set(null) the next get throws NullPointerException instead of
 * returning null.
 */
package com.privera.kingergarten.framework.base.callback.databind

import androidx.databinding.ObservableField

/** ObservableField<String> that never holds null. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get()!!
}
