/*
 * get() asserts non-null, so after set(null) the next get throws NullPointerException instead of
 * returning null.
 */
package com.privera.kingergarten.framework.base.callback.databind

import androidx.databinding.ObservableField

/** ObservableField<Boolean> that never holds null. */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}
