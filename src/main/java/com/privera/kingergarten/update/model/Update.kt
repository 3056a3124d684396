package com.privera.kingergarten.update.model

/**
 * A new version: its name, notes, package address and whether it must be installed.
 */
data class Update(
    val versionName: String?,
    val updateContent: String? = null,
    val updateUrl: String? = null,
    val isForced: Boolean = false
)
