/*
 * Gathers the parts of one update run (checker, parser, workers, notifiers, strategies, restart
 * handler) and passes itself to UpdateProxyManager to start. Every getter but two is lazy: a value
 * from a setter or with-method wins, or else the first get copies the value from UpdateConfig and
 * caches it. After that first get, later changes to the config are not seen by this builder. The
 * dispatcher takes the config's listener and callback at construction, and gets a restart handler
 * only through startWithDelay. cancelRetry acts only once startWithDelay has set started.
 */
package com.privera.kingergarten.update

import http.HttpRestartHandler
import com.privera.kingergarten.update.base.BaseUpdateCreator
import com.privera.kingergarten.update.base.CheckNotifier
import com.privera.kingergarten.update.base.CheckWorker
import com.privera.kingergarten.update.base.DownloadNotifier
import com.privera.kingergarten.update.base.DownloadWorker
import com.privera.kingergarten.update.base.FileCreator
import com.privera.kingergarten.update.base.InstallStrategy
import com.privera.kingergarten.update.base.RestartHandler
import com.privera.kingergarten.update.base.UpdateCallback
import com.privera.kingergarten.update.base.UpdateChecker
import com.privera.kingergarten.update.base.UpdateParser
import com.privera.kingergarten.update.base.UpdateStrategy
import com.privera.kingergarten.update.base.UpdateValidator
import com.privera.kingergarten.update.model.CheckEntity
import updateproxy.UpdateProxy
import updateproxy.UpdateProxyManager

class UpdateBuilder(val config: UpdateConfig) {
    /**
     * Built per builder; withCallback and startWithDelay reconfigure it after construction.
     */
    val dispatcher: UpdateProxy = UpdateProxy()
    /**
     * Set only by startWithDelay, never by register, so a builder started through register never
     * detaches a handler in cancelRetry.
     */
    var started: Boolean = false

    /**
     * Null means no override yet; the matching getter then fills the field from config.
     */
    private var checkNotifier: CheckNotifier? = null
    private var checkWorker: Class<out CheckWorker>? = null
    private var downloadWorker: Class<out DownloadWorker>? = null
    private var checkEntity: CheckEntity? = null
    private var strategy: UpdateStrategy? = null
    private var installNotifier: BaseUpdateCreator? = null
    private var downloadNotifier: DownloadNotifier? = null
    /**
     * Has no config fallback and stays null unless setDownloadNotifierExtra supplies one.
     */
    private var downloadNotifierExtra: DownloadNotifier? = null
    private var updateParser: UpdateParser? = null
    private var fileCreator: FileCreator? = null
    private var updateChecker: UpdateChecker? = null
    private var checker: UpdateValidator? = null
    private var installStrategy: InstallStrategy? = null
    private var restartHandler: RestartHandler? = null


    /**
     * Runs at construction, so the dispatcher holds the config's listener and callback even if
     * withCallback is never called.
     */
    init {
        dispatcher.setListener(this.config.getListener())
        dispatcher.setUpdateCallback(this.config.getUpdateCallback())
    }

    /**
     * Pattern shared by the lazy getters: if the config also returns null, the field stays null
     * and the config is asked again on the next call.
     */
    fun getCheckNotifier(): CheckNotifier? {
        if (this.checkNotifier == null) {
            this.checkNotifier = this.config.getCheckNotifier()
        }
        return this.checkNotifier
    }

    /**
     * Passing null clears the override, so the next getCheckNotifier falls back to the config
     * again.
     */
    fun setCheckNotifier(checkNotifier: CheckNotifier?) {
        this.checkNotifier = checkNotifier
    }

    fun getCheckEntity(): CheckEntity? {
        if (this.checkEntity == null) {
            this.checkEntity = this.config.getCheckEntity()
        }
        return this.checkEntity
    }

    fun setCheckEntity(checkEntity: CheckEntity?) {
        this.checkEntity = checkEntity
    }

    fun getCheckWorker(): Class<out CheckWorker>? {
        if (this.checkWorker == null) {
            this.checkWorker = this.config.getCheckWorker()
        }
        return this.checkWorker
    }

    fun setCheckWorker(checkWorker: Class<out CheckWorker>?) {
        this.checkWorker = checkWorker
    }

    fun getChecker(): UpdateValidator? {
        if (this.checker == null) {
            this.checker = this.config.getChecker()
        }
        return this.checker
    }

    fun setChecker(checker: UpdateValidator?) {
        this.checker = checker
    }

    fun getDownloadNotifier(): DownloadNotifier? {
        if (this.downloadNotifier == null) {
            this.downloadNotifier = this.config.getDownloadNotifier()
        }
        return this.downloadNotifier
    }

    fun setDownloadNotifier(downloadNotifier: DownloadNotifier?) {
        this.downloadNotifier = downloadNotifier
    }

    fun getDownloadNotifierExtra(): DownloadNotifier? {
        return this.downloadNotifierExtra
    }

    fun setDownloadNotifierExtra(downloadNotifierExtra: DownloadNotifier?) {
        this.downloadNotifierExtra = downloadNotifierExtra
    }

    fun getDownloadWorker(): Class<out DownloadWorker>? {
        if (this.downloadWorker == null) {
            this.downloadWorker = this.config.getDownloadWorker()
        }
        return this.downloadWorker
    }

    fun setDownloadWorker(downloadWorker: Class<out DownloadWorker>?) {
        this.downloadWorker = downloadWorker
    }

    fun getFileCreator(): FileCreator? {
        if (this.fileCreator == null) {
            this.fileCreator = this.config.getFileCreator()
        }
        return this.fileCreator
    }

    fun setFileCreator(fileCreator: FileCreator?) {
        this.fileCreator = fileCreator
    }

    fun getInstallNotifier(): BaseUpdateCreator? {
        if (this.installNotifier == null) {
            this.installNotifier = this.config.getInstallNotifier()
        }
        return this.installNotifier
    }

    fun setInstallNotifier(installNotifier: BaseUpdateCreator?) {
        this.installNotifier = installNotifier
    }

    fun getInstallStrategy(): InstallStrategy? {
        if (this.installStrategy == null) {
            this.installStrategy = this.config.getInstallStrategy()
        }
        return this.installStrategy
    }

    fun setInstallStrategy(installStrategy: InstallStrategy?) {
        this.installStrategy = installStrategy
    }

    /**
     * Falls back to a new HttpRestartHandler, not to the config. Once created it is cached, and
     * setRestartHandler(null) only makes the next call create a fresh one.
     */
    fun getRestartHandler(): RestartHandler? {
        if (this.restartHandler == null) {
            this.restartHandler = HttpRestartHandler()
        }
        return this.restartHandler
    }

    fun setRestartHandler(restartHandler: RestartHandler?) {
        this.restartHandler = restartHandler
    }

    fun getUpdateChecker(): UpdateChecker? {
        if (this.updateChecker == null) {
            this.updateChecker = this.config.getUpdateChecker()
        }
        return this.updateChecker
    }

    fun setUpdateChecker(updateChecker: UpdateChecker?) {
        this.updateChecker = updateChecker
    }

    fun getUpdateParser(): UpdateParser? {
        if (this.updateParser == null) {
            this.updateParser = this.config.getUpdateParser()
        }
        return this.updateParser
    }

    fun setUpdateParser(updateParser: UpdateParser?) {
        this.updateParser = updateParser
    }

    fun getStrategy(): UpdateStrategy? {
        if (this.strategy == null) {
            this.strategy = this.config.getStrategy()
        }
        return this.strategy
    }

    fun setStrategy(strategy: UpdateStrategy?) {
        this.strategy = strategy
    }

    /**
     * The with-methods set the same fields as the setters but take non-null values and return this
     * for chaining, e.g. create(cfg).withUrl(u).withStrategy(s).register().
     */
    fun withDownloadNotifier(downloadNotifier: DownloadNotifier): UpdateBuilder {
        this.downloadNotifier = downloadNotifier
        return this
    }

    fun withDownloadWorker(downloadWorker: Class<out DownloadWorker>): UpdateBuilder {
        this.downloadWorker = downloadWorker
        return this
    }

    fun withChecker(checker: UpdateValidator): UpdateBuilder {
        this.checker = checker
        return this
    }

    fun withFileCreator(fileCreator: FileCreator): UpdateBuilder {
        this.fileCreator = fileCreator
        return this
    }

    fun withInstallNotifier(installNotifier: BaseUpdateCreator): UpdateBuilder {
        this.installNotifier = installNotifier
        return this
    }

    fun withInstallStrategy(installStrategy: InstallStrategy): UpdateBuilder {
        this.installStrategy = installStrategy
        return this
    }

    fun withRestartHandler(restartHandler: RestartHandler): UpdateBuilder {
        this.restartHandler = restartHandler
        return this
    }

    fun withUpdateChecker(updateChecker: UpdateChecker): UpdateBuilder {
        this.updateChecker = updateChecker
        return this
    }

    fun withUpdateParser(updateParser: UpdateParser): UpdateBuilder {
        this.updateParser = updateParser
        return this
    }

    fun withStrategy(strategy: UpdateStrategy): UpdateBuilder {
        this.strategy = strategy
        return this
    }

    /**
     * Replaces any check entity with a fresh one holding only url, so withCheckEntity(e) followed
     * by withUrl(u) discards e.
     */
    fun withUrl(url: String): UpdateBuilder {
        checkEntity = CheckEntity()
            .setUrl(url)
        return this
    }

    // 取消下次重试
    fun cancelRetry() {
        // Without this check, getRestartHandler would lazily build a handler that was never
        // attached and detach it; builders started through register skip detach entirely.
        if (started) {
            getRestartHandler()!!.detach()
        }
    }

    /**
     * Starts with no restart handler attached and leaves started false, so cancelRetry does
     * nothing for this builder.
     */
    fun register() {
        // The !! throws NullPointerException if the manager instance is null.
        UpdateProxyManager.getInstance()!!.start(this)
    }

    /**
     * retryTime goes unchanged to the handler's attach; its unit is up to the RestartHandler.
     */
    fun startWithDelay(retryTime: Long) {
        if (getRestartHandler() != null) {
            // 重试逻辑
            getRestartHandler()!!.attach(this, retryTime)
            dispatcher.setRestartHandler(getRestartHandler()!!)
        }
        // Set before start, so a cancelRetry issued while the run is going detaches the handler.
        started = true
        UpdateProxyManager.getInstance()!!.start(this)
    }

    fun withCheckEntity(entity: CheckEntity): UpdateBuilder {
        checkEntity = entity
        return this
    }

    fun withCheckNotifier(checkNotifier: CheckNotifier): UpdateBuilder {
        this.checkNotifier = checkNotifier
        return this
    }

    fun withCheckWorker(checkWorker: Class<out CheckWorker>): UpdateBuilder {
        this.checkWorker = checkWorker
        return this
    }

    /**
     * Null restores the config's callback rather than setting null, undoing an earlier
     * withCallback.
     */
    fun withCallback(callback: UpdateCallback?): UpdateBuilder {
        if (callback == null) {
            this.dispatcher.setUpdateCallback(this.config.getUpdateCallback())
        } else {
            this.dispatcher.setUpdateCallback(callback)
        }
        return this
    }

    companion object {
        fun createDefault(): UpdateBuilder {
            // The !! throws NullPointerException if UpdateConfig.getDefaultConfig returns null.
            return create(UpdateConfig.getDefaultConfig()!!)
        }

        /**
         * Each call returns a new builder with its own dispatcher and no overrides, reading
         * defaults from the given config.
         */
        fun create(config: UpdateConfig): UpdateBuilder {
            return UpdateBuilder(config)
        }
    }
}
