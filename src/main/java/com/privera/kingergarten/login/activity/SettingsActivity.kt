/*
 * Runs the settings screen, which shows the cache size, clears caches, logs out or deactivates the
 * account, checks for updates and opens agreement pages. Clicks go to the inner ClickHandler,
 * which is bound as the layout's presenter. Network requests go through requestViewModel, and
 * their results come back through three LiveData observers registered in initListener. A
 * successful logout or deactivation wipes stored data and routes to the login screen. The update
 * objects are kept in fields so the EventBus handlers can later update the dialog and
 * notifications on the main thread.
 */
package com.privera.kingergarten.login.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.dialog.UpdateDialog
import com.privera.kingergarten.common.event.ApkInstallEvent
import com.privera.kingergarten.common.event.UserLogoutSuccessEvent
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.AppUtils
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.NetworkUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.login.R
import com.privera.kingergarten.login.databinding.ActivitySettingsBinding
import com.privera.kingergarten.login.viewmodel.RequestClientSettingViewModel
import com.privera.kingergarten.login.viewmodel.state.SettingsViewModel
import com.privera.kingergarten.update.UpdateBuilder
import com.privera.kingergarten.update.UpdateHelper
import com.privera.kingergarten.update.event.UpdateNoticeMainEvent
import com.privera.kingergarten.update.update.NotificationInstallCreator
import com.bumptech.glide.Glide
import com.luck.picture.lib.manager.PictureCacheManager
import app.webconfig.WebUrlConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.session.AppSession
import state.ResultState
import storage.StorageUtils
import app.storage.MmkvStore
import java.io.File

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/login/SettingsActivity")
class SettingsActivity : BaseActivity<SettingsViewModel, ActivitySettingsBinding>() {
    /**
     * Written on an io thread by the cache-size job and read on the main thread in that job's
     * subscriber.
     */
    private var cacheSize: String? = null
    /**
     * Holds the cache-size job started in setStatusBar; onDestroy disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the clear-cache job started from the confirm dialog; onDestroy disposes it.
     */
    private var clearCacheDisposable: Disposable? = null
    /**
     * These three update fields are set by startUpdate or replaced by updateNoticeMainEvent, and
     * apkInstallEvent reads them.
     */
    private var updateManager: UpdateBuilder? = null
    private var updateBean: UpdateBean? = null
    private var updateDialog: UpdateDialog? = null
    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this activity.
     */
    private val requestViewModel: RequestClientSettingViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_settings

    override fun initListener() {
        // Both the logout result and the deactivation result use the same handler, so either
        // success clears data and returns to login.
        requireViewModel().logoutLiveData.observe(this) { result ->
            clearCacheAndLogout(result)
        }

        // The statusLiveData result comes from fetchStatus, which onDeactivateClick triggers.
        requireViewModel().statusLiveData.observe(this) { result ->
            clearCacheAndLogout(result)
        }

        // The updateLiveData result comes from checkUpdate, which onVersionCheckClick triggers.
        requireViewModel().updateLiveData.observe(this) { result ->
            parseState(
                result,
                { data ->
                    Logger.debug(TAG, "升级弹窗请求成功")
                    // When no update is needed, only a toast is shown and no dialog or update
                    // objects are created.
                    if (!data.appNeedUpdate) {
                        ToastUtils.show("你已经是最新版本啦～")
                    } else {
                        startUpdate(data)
                    }
                },
                { error ->
                    ToastUtils.show("网络连接异常")
                    // The error toast is shown before these logs, whatever the error code.
                    Logger.debug(TAG, "升级弹窗请求失败")
                    Logger.debug(
                        TAG,
                        "update version info failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                    )
                }
            )
        }
    }

    /**
     * 进行清除缓存和退出登录操作
     *
     * @param result 退出登录或注销接口的结果
     */
    private fun clearCacheAndLogout(result: ResultState<String>) {
        // The success branch ignores the returned string; only the failure branch reads the error.
        parseState(
            result,
            {
                clearAllCache(AppProviders.application)
                // The same clearAll and applyEdits pair runs for the "app", "home" and "my"
                // stores; no other store is cleared here.
                MmkvStore.instance.clearAll("app")
                MmkvStore.instance.applyEdits("app")
                MmkvStore.instance.clearAll("home")
                MmkvStore.instance.applyEdits("home")
                MmkvStore.instance.clearAll("my")
                MmkvStore.instance.applyEdits("my")
                // Logs the token after clearing so the log shows whether the session still holds
                // one.
                Logger.info(TAG, "清除数据后获取token是否为空: ${AppSession.token}")
                // 跳转到登录页
                ARouter.getInstance().build("/login/LoginActivity")
                    .withString("login_from_where", "settings")
                    .navigation(this, object : NavCallback() {
                        // The logout event is posted and this screen is finished only once the
                        // login route arrives; if navigation never arrives, this activity stays
                        // open.
                        override fun onArrival(postcard: Postcard?) {
                            EventBus.getDefault().post(UserLogoutSuccessEvent())
                            this@SettingsActivity.finish()
                        }
                    })
            },
            { error ->
                ToastUtils.show(error.errorMsg)
                // On failure nothing is cleared, and the user stays logged in on this screen.
                Logger.error(
                    TAG,
                    "logoutUser failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                )
            }
        )
    }

    /**
     * 根据版本更新检查的信息开始更新
     *
     * @param newBean 版本更新检查的信息
     */
    private fun startUpdate(newBean: UpdateBean) {
        // 判断网络类型
        val netType: Int = try {
            // netType falls back to -1 when there is no connected network or the lookup throws;
            // otherwise it is NetworkInfo.type.
            NetworkUtils.getConnectedType(this)
        } catch (e: Exception) {
            Logger.exception(TAG, e, "获取网络类型失败")
            -1
        }
        // The update objects are stored in fields so a later apkInstallEvent can reach the same
        // dialog and builder.
        updateBean = newBean
        updateDialog = UpdateDialog(this)
        updateManager = UpdateBuilder.createDefault()
        // Both fields were assigned just above, so the !! operators see non-null values here.
        UpdateHelper.getInstance().handleUpdate(
            newBean,
            updateDialog!!,
            this,
            netType,
            updateManager!!,
            0,
            null,
            object : UpdateHelper.UpdateCallback {
                // Both callbacks only log; the dialog itself handles any further flow.
                override fun onUpdate() {
                    Logger.debug(TAG, "获取版本升级结果成功 升级")
                }

                override fun cancel() {
                    Logger.debug(TAG, "获取版本升级结果成功  取消/无需")
                }
            })
    }

    /**
     * When an ApkInstallEvent arrives, any notifications are cleared first. Then the dialog is
     * re-enabled if it is still showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkInstallEvent(event: ApkInstallEvent) {
        Logger.info(TAG, "apk安装event接收")
        if (updateManager != null) {
            if (updateManager!!.getInstallNotifier() != null) {
                Logger.info(TAG, "notification安装完成通知栏取消")
                val notifier = updateManager!!.getInstallNotifier()
                // Notifications are cancelled only when the notifier is a
                // NotificationInstallCreator with a notification manager; every notification of
                // that manager is cancelled, not just the install one.
                if (notifier is NotificationInstallCreator) {
                    if (notifier.notificationManager != null) {
                        notifier.notificationManager.cancelAll()
                    }
                }
            }
        }
        // The dialog is touched only while an update bean exists and the dialog is on screen.
        if (updateBean != null) {
            if (updateDialog != null && updateDialog!!.isShowing) {
                updateDialog!!.nowLayout!!.isEnabled = true
                updateDialog!!.updateErrorTextView!!.text = "免流量更新"
                updateDialog!!.netStatusTextView!!.visibility = View.VISIBLE
                updateDialog!!.netStatusTextView!!.text = "已为您准备好最新版本的问管家"
            }
        }
    }

    /**
     * Disposing both jobs stops their subscribers from writing to the view model after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
        }
        clearCacheDisposable?.dispose()
        Logger.info(TAG, "SettingsActivity=====onDestroy")
    }

    /**
     * Replaces the update fields with the objects in the event, so later install events act on
     * those; a null event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNoticeMainEvent(event: UpdateNoticeMainEvent?) {
        Logger.info(TAG, "下载内容传到主页面")
        if (event != null) {
            updateBean = event.updateBean
            updateDialog = event.updateApkDialog
            updateManager = event.updateBuilder
        }
    }

    /**
     * Returns the delegated requestViewModel; every request and observer in this class goes
     * through it.
     */
    private fun requireViewModel(): RequestClientSettingViewModel {
        return requestViewModel
    }

    /**
     * Besides colouring the status bar, this binds the presenter and view model and starts the
     * cache-size computation.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, Color.parseColor("#D9D9D9"))
        // 注入界面的点击事件
        dataBinding().setPresenter(ClickHandler())
        // 将ViewModel注入到界面中
        dataBinding().setViewModel(stateViewModel())
        // Emits the activity once, then map computes the size on an io thread and returns Unit,
        // and subscribe runs on the main thread.
        disposable = Observable.just(this)
            .map { settingsActivity: SettingsActivity? ->
                Logger.info(TAG, "size>>>>>start")
                cacheSize = FileUtils.getCacheSize(this@SettingsActivity)
                Logger.info(TAG, "size>>>>>>end")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.info(TAG, "disposable>>>" + disposable?.isDisposed)
                // Skips the view-model update if the job was disposed, for example after onDestroy
                // ran.
                if (!disposable!!.isDisposed) {
                    stateViewModel().cacheSize.set(cacheSize)
                }
            }
    }

    /**
     * 获取是否允许滑动返回
     *
     * @return 是否允许滑动返回
     */
    override fun isSwipeBackEnabled(): Boolean {
        // Swipe-back is always allowed on this screen.
        return true
    }

    /**
     * Declared inner so the click methods can call the activity's loading, view-model and finish
     * methods.
     */
    inner class ClickHandler {

        /**
         * 清除缓存
         */
        fun onClearCacheClick() {
            // Ignores rapid repeated taps so only one confirm dialog opens.
            if (ClickUtils.isFastClick()) {
                return
            }
            CommonDialogManager.getInstance().showConfirmDialog(
                this@SettingsActivity,
                "是否清除缓存",
                "取消", "确定",
                object : BaseDialog.DialogButtonListener {
                    override fun onCancel() {

                    }

                    @SuppressLint("CheckResult", "SetTextI18n")
                    override fun onConfirm() {
                        // A second fast-click check guards against a double tap on the confirm
                        // button.
                        if (ClickUtils.isFastClick()) {
                            return
                        }
                        showLoading()
                        // All deletions run on an io thread; Glide requires clearDiskCache to be
                        // called off the main thread.
                        clearCacheDisposable = Observable.just(this).map {
                            // One try covers every deletion, so the first exception skips all
                            // later deletions but is only logged.
                            try {
                                Glide.get(this@SettingsActivity).clearDiskCache()
                                FileUtils.deleteDir(StorageUtils.getAppCacheDir(AppProviders.application))
                                AppProviders.application.externalCacheDir?.let {
                                    FileUtils.deleteDir(File(it.absolutePath))
                                }
                                FileUtils.deleteDir(File(StorageUtils.getDirPath(AppProviders.application)))
                                PictureCacheManager.deleteAllCacheDirFile(this@SettingsActivity)
                            } catch (e: Exception) {
                                Logger.info(TAG, e.toString())
                            }
                        }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Because map catches its own exceptions, this subscriber still
                                // runs after a failure and reports success.
                                dismissLoading()
                                // Shows a fixed "0.00M" instead of measuring the cache again.
                                stateViewModel().cacheSize.set("0.00M")
                                ToastUtils.show("清理成功")
                            }
                    }
                })
        }

        /**
         * 返回
         */
        fun onBackClick() {
            finish()
        }

        /**
         * 退出登录
         */
        fun onLogoutClick() {
            if (ClickUtils.isFastClick()) {
                return
            }
            CommonDialogManager.getInstance().showConfirmDialog(
                this@SettingsActivity,
                "您确认要退出登录吗?",
                "取消", "确认",
                object : BaseDialog.DialogButtonListener {
                    override fun onConfirm() {
                        // The result arrives through logoutLiveData and is handled by
                        // clearCacheAndLogout.
                        requireViewModel().logout()
                    }

                    override fun onCancel() {

                    }
                })
        }

        /**
         * 注销
         */
        fun onDeactivateClick() {
            if (ClickUtils.isFastClick()) {
                return
            }
            CommonDialogManager.getInstance().showContentDialog(
                this@SettingsActivity,
                "您确定要进行账号注销吗？",
                "注销后将抹除您在宝互通平台的所有信息，包括但不限于个人资料、账户资产、积分、已购买会员、服务等。",
                "取消", "确定",
                object : BaseDialog.DialogButtonListener {
                    override fun onConfirm() {
                        // The result arrives through statusLiveData and follows the same
                        // clear-and-logout path as logging out.
                        requireViewModel().fetchStatus()
                    }

                    override fun onCancel() {

                    }
                })
        }

        /**
         * 隐私协议
         */
        fun onPrivacyClick() {
            // Opens the shared H5 page with the privacy URL; the judge_network extra is passed as
            // the string "1".
            ARouter.getInstance().build("/common/H5WebActivity")
                .withString("h5_url", WebUrlConfig.childPrivacyUrl)
                .withString("judge_network", "1")
                .navigation()
        }

        /**
         * 修改密码
         */
        fun onChangePasswordClick() {
            // Navigates without a context or callback, so this screen stays open beneath.
            ARouter.getInstance().build("/login/UpdatePwdActivity").navigation()
        }

        /**
         * 版本检测
         */
        fun onVersionCheckClick() {
            // Sends the installed version name; the answer comes back through updateLiveData.
            requireViewModel().checkUpdate(AppUtils.getVersionName(this@SettingsActivity))
        }

        /**
         * 用户协议
         */
        fun onUserAgreementClick() {
            ARouter.getInstance().build("/common/H5WebActivity")
                .withString("h5_url", WebUrlConfig.userAgreementUrl)
                .withString("judge_network", "1")
                .navigation()
        }
    }

    companion object {
        /**
         * Tag used by every log call in this class.
         */
        private const val TAG = "SettingsActivity"
    }
}
