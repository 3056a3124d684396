/*
 * Keeps one UpdateHelper, created on first access to this object and shared by every caller.
 */
package com.privera.kingergarten.update

object UpdateHolder {
    val helper: UpdateHelper = UpdateHelper()
}
