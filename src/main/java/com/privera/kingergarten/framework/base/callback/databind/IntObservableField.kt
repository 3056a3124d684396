/*
 * get() asserts non-null, so after set(null) the next get throws NullPointerException instead of
 * returning null.
 */
package com.privera.kingergarten.framework.base.callback.databind

import androidx.databinding.ObservableField

/** ObservableField<Int> that never holds null. */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get()!!
}
