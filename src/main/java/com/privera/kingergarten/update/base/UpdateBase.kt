package com.privera.kingergarten.update.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.privera.kingergarten.update.UpdateBuilder
import com.privera.kingergarten.update.model.CheckEntity
import com.privera.kingergarten.update.model.Update
import updateproxy.UpdateProxyManager
import java.io.File

// The parts an UpdateBuilder is made of; UpdateConfig holds the defaults.

/** Callbacks of one run: the check, then the download. */
interface UpdateListener {
    fun onCheckStart()
    fun onError(t: Throwable)
    fun onNewVersion(update: Update)
    fun onNoUpdate()
    fun onDownloadStart()
    fun onUpdateShow(update: Update)
}

/** Progress of a package download. */
interface UpdateCallback {
    fun onDownloadProgress(current: Long, total: Long)
    fun onDownloadComplete(file: File)
    fun onDownloadError(t: Throwable)
}

/** Runs the version request; returns the answer's body. */
abstract class CheckWorker {
    @Throws(Exception::class)
    abstract fun execute(entity: CheckEntity?): String

    /** A silent check reports no error to the user. */
    open fun isSilent(): Boolean = true
}

/** Turns the version answer into an Update, null when there is none. */
interface UpdateParser {
    fun parse(response: String): Update?
}

/** Whether a parsed Update is to be offered. */
interface UpdateChecker {
    fun check(update: Update): Boolean
}

/** Whether a downloaded package may be installed. */
interface UpdateValidator {
    fun validate(update: Update, file: File): Boolean
}

/** Whether the new version is offered in a dialog or downloaded at once. */
interface UpdateStrategy {
    fun shouldShowDialog(update: Update): Boolean
}

/** Downloads the package to the file, reporting the bytes done; runs off the main thread. */
abstract class DownloadWorker {
    @Throws(Exception::class)
    abstract fun download(url: String, file: File, onProgress: (current: Long, total: Long) -> Unit)
}

/** Where packages are stored. */
abstract class FileCreator {
    abstract fun getPluginFile(update: Update): File
    abstract fun getDaemonFile(update: Update): File
}

/** Hands a downloaded package to the system installer. */
abstract class InstallStrategy {
    abstract fun install(context: Context, file: File, update: Update)
}

/** Gives the progress of a download to the screen. */
abstract class DownloadNotifier {
    abstract fun create(update: Update, activity: Activity?): UpdateCallback?
}

/** Tells the user that a downloaded package is ready to install. */
abstract class BaseUpdateCreator {
    abstract fun create(update: Update, file: File, activity: Activity?)
}

/** The dialog that offers a new version; confirming downloads it. */
abstract class CheckNotifier {
    protected var updateBuilder: UpdateBuilder? = null
    protected var newUpdate: Update? = null

    fun setBuilder(builder: UpdateBuilder) {
        updateBuilder = builder
    }

    fun setUpdate(update: Update) {
        newUpdate = update
    }

    abstract fun create(activity: Activity): Dialog?

    /** Downloads the update, as a confirmed dialog does. */
    fun proceedWithoutDialog() {
        UpdateProxyManager.getInstance()!!.download(newUpdate!!, updateBuilder!!)
    }
}

/** Checks again after a delay when a check failed, until detached. */
abstract class RestartHandler {
    protected var builder: UpdateBuilder? = null
    protected var retryTime = 0L

    open fun attach(builder: UpdateBuilder, retryTime: Long) {
        this.builder = builder
        this.retryTime = retryTime
    }

    open fun detach() {
        builder = null
    }

    /** Called by the run when its check failed. */
    abstract fun onCheckError(t: Throwable)
}
