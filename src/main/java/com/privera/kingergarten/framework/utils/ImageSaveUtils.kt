package com.privera.kingergarten.framework.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Saves pictures to the gallery. */
object ImageSaveUtils {
    /** Writes [bitmap] as a JPEG named [name] into the gallery; false when there is none or it fails. */
    fun saveBitmap(context: Context, bitmap: Bitmap?, name: String): Boolean {
        bitmap ?: return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
