/*
 * Holds the fallback parts of an app update behind one shared instance that is created lazily. The
 * parts are the check and download workers, file creator, install and dialog strategies,
 * notifiers, listener and callback. Each getter returns its field as it stands. Only the two
 * workers, the file creator and both strategies start non-null, so callers must handle null for
 * the rest.
 */
package com.privera.kingergarten.update

import app.update.ApkInstallStrategy
import app.update.UpdatePluginFiles
import app.update.http.UpdateChecker
import app.update.http.UpdateDownloader
import com.privera.kingergarten.update.base.BaseUpdateCreator
import com.privera.kingergarten.update.base.CheckNotifier
import com.privera.kingergarten.update.base.CheckWorker
import com.privera.kingergarten.update.base.DownloadNotifier
import com.privera.kingergarten.update.base.DownloadWorker
import com.privera.kingergarten.update.base.FileCreator
import com.privera.kingergarten.update.base.UpdateListener
import com.privera.kingergarten.update.base.InstallStrategy
import com.privera.kingergarten.update.base.UpdateCallback
import com.privera.kingergarten.update.base.UpdateChecker as UpdateOfferChecker
import com.privera.kingergarten.update.base.UpdateParser
import com.privera.kingergarten.update.base.UpdateStrategy
import com.privera.kingergarten.update.base.UpdateValidator
import com.privera.kingergarten.update.model.CheckEntity

/**
 * The settings every UpdateBuilder falls back on. The default one downloads with HTTP into the
 * update folder and installs through UpdateInstallProvider; a check needs its entity and parser.
 */
class UpdateConfig {
    private var checkNotifier: CheckNotifier? = null
    private var checkEntity: CheckEntity? = null
    /**
     * The workers are held as classes rather than instances.
     */
    private var checkWorker: Class<out CheckWorker>? = UpdateChecker::class.java
    private var checker: UpdateValidator? = null
    private var downloadNotifier: DownloadNotifier? = null
    private var downloadWorker: Class<out DownloadWorker>? = UpdateDownloader::class.java
    private var fileCreator: FileCreator? = UpdatePluginFiles()
    private var installNotifier: BaseUpdateCreator? = null
    private var installStrategy: InstallStrategy? = ApkInstallStrategy()
    private var updateChecker: UpdateOfferChecker? = null
    private var updateParser: UpdateParser? = null
    /**
     * The default strategy asks for the dialog for every update, whatever its content.
     */
    private var strategy: UpdateStrategy? = object : UpdateStrategy {
        override fun shouldShowDialog(update: com.privera.kingergarten.update.model.Update) = true
    }
    private var listener: UpdateListener? = null
    private var updateCallback: UpdateCallback? = null

    fun getCheckNotifier() = checkNotifier
    fun getCheckEntity() = checkEntity
    fun getCheckWorker() = checkWorker
    fun getChecker() = checker
    fun getDownloadNotifier() = downloadNotifier
    fun getDownloadWorker() = downloadWorker
    fun getFileCreator() = fileCreator
    fun getInstallNotifier() = installNotifier
    fun getInstallStrategy() = installStrategy
    fun getUpdateChecker() = updateChecker
    fun getUpdateParser() = updateParser
    fun getStrategy() = strategy
    fun getListener() = listener
    fun getUpdateCallback() = updateCallback

    companion object {
        /**
         * by lazy uses Kotlin's synchronized mode by default, so concurrent first calls still
         * build a single UpdateConfig.
         */
        private val shared by lazy { UpdateConfig() }

        @JvmStatic
        fun getDefaultConfig(): UpdateConfig? = shared
    }
}
