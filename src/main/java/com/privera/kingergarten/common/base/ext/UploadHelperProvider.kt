/*
 * Holds one shared FileUploadHelper, created on first access under a lock.
 */
package com.privera.kingergarten.common.base.ext

import kotlin.LazyThreadSafetyMode

object UploadHelperProvider {
    val uploadHelper: FileUploadHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileUploadHelper() }
}
