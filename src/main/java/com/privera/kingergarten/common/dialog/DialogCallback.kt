package com.privera.kingergarten.common.dialog

/** Told when the screens that own dialogs go away. */
interface DialogCallback {
    fun onCallback()
}
