/*
 * Turns a file into a shareable Uri: a FileProvider content Uri from Android N on, and a plain
 * file Uri before that.
 */
package com.privera.kingergarten.login

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

fun getFileUri(context: Context, file: File): Uri? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        getProviderUri(context, file)
    } else Uri.fromFile(file)
}

/**
 * The authority must match a provider declared in the manifest, or getUriForFile throws.
 */
fun getProviderUri(context: Context, file: File) : Uri {
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider.ZhiHuFileProvider",
        file
    )
}
