/*
 * Runs the update flow an UpdateBuilder describes, in two phases. start reports the check start,
 * then on a new thread builds the check worker, runs the request and parses the answer, and posts
 * the outcome. download collects the dispatcher and whichever notifiers the builder creates, then
 * on a new thread downloads the package to the builder's file and validates it. On the main thread
 * it reports completion and hands off to the install notifier, or else to the install strategy.
 * Results from the background threads reach callbacks only through post.
 */
package updateproxy

import app.core.ActivityStack
import app.core.MainHandler
import com.privera.kingergarten.framework.base.BaseApplication
import com.privera.kingergarten.update.UpdateBuilder
import com.privera.kingergarten.update.base.UpdateCallback
import com.privera.kingergarten.update.model.Update
import java.io.File

/**
 * Runs a builder: the check (request, parse, offer) and the download (to the builder's file, with
 * progress, then the install hand-off). Network work runs on its own thread, callbacks on the
 * main thread.
 */
class UpdateProxyManager private constructor() {

    fun start(builder: UpdateBuilder) {
        val delegate = UpdateCallbackDelegate().apply { setBuilder(builder) }
        delegate.onCheckStart()
        Thread {
            val update = try {
                // The worker is given as a class and built fresh for each run through its
                // no-argument constructor. A missing worker, a failed construction or a throwing
                // request all land in the catch below.
                val answer = builder.getCheckWorker()!!.getDeclaredConstructor().newInstance()
                    .execute(builder.getCheckEntity())
                builder.getUpdateParser()?.parse(answer)
            } catch (e: Throwable) {
                post { delegate.onError(e) }
                // Leaves the thread after posting the error, so no second outcome is posted for
                // this run.
                return@Thread
            }
            post {
                // There is no update when the parser is missing or returns null, or when a checker
                // is set and rejects the update. With no checker, a parsed update counts as new.
                if (update == null || builder.getUpdateChecker()?.check(update) == false) {
                    delegate.onNoUpdate()
                } else {
                    delegate.onNewVersion(update)
                    delegate.onUpdateShow(update)
                }
            }
        }.start()
    }

    /** Downloads [update]'s package and hands it to the install strategy. */
    fun download(update: Update, builder: UpdateBuilder) {
        val dispatcher = builder.dispatcher
        val notifier = builder.getDownloadNotifier()?.create(update, ActivityStack.getTopActivity())
        val extra = builder.getDownloadNotifierExtra()?.create(update, ActivityStack.getTopActivity())
        // listOfNotNull drops the notifiers the builder does not create, so each event reaches the
        // dispatcher plus whichever notifiers exist.
        val callbacks = listOfNotNull<UpdateCallback>(dispatcher, notifier, extra)
        dispatcher.onDownloadStart()
        val file = builder.getFileCreator()!!.getPluginFile(update)
        Thread {
            try {
                builder.getDownloadWorker()!!.getDeclaredConstructor().newInstance()
                    .download(update.updateUrl!!, file) { current, total ->
                        post { callbacks.forEach { it.onDownloadProgress(current, total) } }
                    }
                // A rejected file becomes an exception, so the catch deletes it and reports a
                // download error instead of completion.
                if (builder.getChecker()?.validate(update, file) == false) {
                    throw IllegalStateException("安装包校验失败")
                }
                post {
                    callbacks.forEach { it.onDownloadComplete(file) }
                    val notifierOfInstall = builder.getInstallNotifier()
                    if (notifierOfInstall != null) {
                        notifierOfInstall.create(update, file, ActivityStack.getTopActivity())
                    } else {
                        builder.getInstallStrategy()?.install(BaseApplication.getContext(), file, update)
                    }
                }
            } catch (e: Throwable) {
                // The partial or rejected file is removed before the callbacks hear of the error.
                file.delete()
                post { callbacks.forEach { it.onDownloadError(e) } }
            }
        }.start()
    }

    private fun post(block: () -> Unit) {
        MainHandler.getHandler()!!.post(block)
    }

    companion object {
        private val shared by lazy { UpdateProxyManager() }

        @JvmStatic
        fun getInstance(): UpdateProxyManager? = shared
    }
}
