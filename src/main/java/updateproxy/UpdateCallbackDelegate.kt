/*
 * Passes each update callback on to the dispatcher held by an UpdateBuilder, and sends any
 * exception the dispatcher throws to onError. setBuilder must run before onUpdateShow because
 * builder is lateinit. Until then, the other callbacks do nothing because delegate is still null.
 * onUpdateShow also hands the update to the builder's CheckNotifier. The notifier then either
 * shows a dialog on the top activity or carries on without one.
 */
package updateproxy

import com.privera.kingergarten.update.UpdateBuilder
import com.privera.kingergarten.update.base.CheckNotifier
import com.privera.kingergarten.update.base.UpdateListener
import com.privera.kingergarten.update.model.Update
import app.core.ActivityStack
import core.DialogHelper
import app.core.MainHandler

/**
 * =============================================================================
 * UpdateCallbackDelegate - 更新回调透传
 * =============================================================================
 *
 * 对 UpdateListener 接口方法进行透传，委托给 builder 中配置的回调。
 * 回调自身抛出的异常统一交给 onError 处理。
 */
class UpdateCallbackDelegate : UpdateListener {

    private var delegate: UpdateListener? = null
    private lateinit var builder: UpdateBuilder

    fun setBuilder(builder: UpdateBuilder) {
        this.builder = builder
        this.delegate = builder.dispatcher
    }

    override fun onCheckStart() {
        try {
            delegate?.onCheckStart()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    override fun onError(t: Throwable) {
        try {
            delegate?.onError(t)
        } catch (e: Throwable) {
            // Errors from the delegate's own onError are printed instead of sent back into
            // onError, which would call itself again.
            e.printStackTrace()
        }
    }

    override fun onNewVersion(update: Update) {
        try {
            delegate?.onNewVersion(update)
        } catch (e: Throwable) {
            onError(e)
        }
    }

    override fun onNoUpdate() {
        try {
            delegate?.onNoUpdate()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    override fun onDownloadStart() {
        try {
            delegate?.onDownloadStart()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    override fun onUpdateShow(update: Update) {
        try {
            delegate?.onUpdateShow(update)
            // With no CheckNotifier set, the method ends once the delegate has been told.
            val checkNotifier: CheckNotifier = builder.getCheckNotifier() ?: return
            checkNotifier.setBuilder(builder)
            checkNotifier.setUpdate(update)

            // 栈顶 Activity 可用且策略允许时弹出对话框，否则不弹框直接继续
            val topActivity = ActivityStack.getTopActivity()
            // A dialog needs both a live top activity and the strategy's approval; if either check
            // fails, the notifier carries on without a dialog.
            if (MainHandler.isActivityAlive(topActivity)
                && builder.getStrategy()!!.shouldShowDialog(update)
            ) {
                val dialog = checkNotifier.create(topActivity!!)
                DialogHelper.safeShow(dialog)
            } else {
                // This path still moves the update flow forward even though nothing is shown to
                // the user.
                checkNotifier.proceedWithoutDialog()
            }
        } catch (e: Throwable) {
            onError(e)
        }
    }

}
