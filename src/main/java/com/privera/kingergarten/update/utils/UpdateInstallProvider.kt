/*
 * Serves files to other apps through content URIs whose path is the file's canonical path.
 * toContentUri builds such a URI under the given authority and records the URI-to-file pair in a
 * map kept in the companion, which every instance in the process shares. openFile later looks the
 * URI up in that map and opens the file in the requested mode. The query, insert, update, delete
 * and getType methods do nothing and return null or 0.
 */
package com.privera.kingergarten.update.utils

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.core.ActivityStack
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 文件的provider
 */
class UpdateInstallProvider : ContentProvider() {

    /**
     * The system calls this while installing the provider, before onCreate. The context must be
     * non-null here, or the !! throws before ActivityStack is initialised.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        this.context = context
        ActivityStack.init(context!!)
    }

    private var context: Context? = null

    val appContext: Context?
        get() = context

    fun setContext(context: Context?) {
        this.context = context
    }
    companion object FileUriFactory {
        // content uri 与对应文件的映射，供 openFile 查找
        private val fileMap = HashMap<Uri, File>()

        /** The authority the manifest declares for this provider. */
        fun authority(context: Context) = "${context.packageName}.updateInstallProvider"

        fun getFileMap(): HashMap<Uri, File> {
            return fileMap
        }

        fun toContentUri(file: File, author: String?): Uri {
            val filePath: String = try {
                file.canonicalPath
            } catch (e: IOException) {
                throw IllegalArgumentException("Failed to resolve canonical path for $file")
            }
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(author)
                .encodedPath(filePath)
                .build()
            // Only URIs registered here in the running process can be opened later, because the
            // map is held only in memory.
            getFileMap()[uri] = file
            return uri
    }

    }


    override fun onCreate(): Boolean = false

    override fun query(
        uri: Uri, projection: Array<String?>?,
        selection: String?, selectionArgs: Array<String?>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val modeBits: Int = toParcelMode(mode)
        // The mode is parsed first, so a bad mode fails with IllegalArgumentException even for an
        // unknown URI. An unregistered URI raises FileNotFoundException.
        val fileRef = fileMap[uri] ?: throw FileNotFoundException("No file for $uri")
        return ParcelFileDescriptor.open(fileRef, modeBits)
    }

    /**
     * Maps ContentResolver mode strings to ParcelFileDescriptor flags. For example, "wa" gives
     * create, write-only and append, while any other string, such as "rwa", is rejected.
     */
    private fun toParcelMode(mode: String): Int {
        return when (mode) {
            "r" -> {
                ParcelFileDescriptor.MODE_READ_ONLY
            }
            "w", "wt" -> {
                ParcelFileDescriptor.MODE_CREATE or
                        ParcelFileDescriptor.MODE_WRITE_ONLY or
                        ParcelFileDescriptor.MODE_TRUNCATE
            }
            "wa" -> {
                ParcelFileDescriptor.MODE_CREATE or
                        ParcelFileDescriptor.MODE_WRITE_ONLY or
                        ParcelFileDescriptor.MODE_APPEND
            }
            "rw" -> {
                ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE
            }
            "rwt" -> {
                ParcelFileDescriptor.MODE_CREATE or
                        ParcelFileDescriptor.MODE_READ_WRITE or
                        ParcelFileDescriptor.MODE_TRUNCATE
            }
            else -> {
                throw IllegalArgumentException("Invalid mode: $mode")
            }
        }
    }
}
