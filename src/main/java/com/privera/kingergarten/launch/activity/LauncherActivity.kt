/*
 * Launch screen that holds startup until the user has given consent, then loads session data and
 * moves on. onCreate drops a second launcher entry on an existing task, shows the privacy dialog
 * unless both consent flags are set, and otherwise calls startSplash. startSplash waits 300 ms,
 * then asks LaunchViewModel for the user info. The three LiveData observers set up in
 * observeViewModel handle the rest of the chain. User info leads to the child list for parents, or
 * straight to the province list for everyone else. The province list is stored before MainActivity
 * opens, and any error result opens the login service and finishes this activity.
 */
package com.privera.kingergarten.launch.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.CommonApplication
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.MessageDialog
import com.privera.kingergarten.common.dialog.WrapUpDownButtonDialog
import com.privera.kingergarten.common.utils.LaunchPrefs
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.launch.viewmodel.LaunchViewModel
import com.privera.kingergarten.login.api.ILoginService
import com.privera.kingergaten.launch.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.internal.CancelAdapt
import app.permission.PermissionManager
import app.session.AppSession
import state.ResultState
import app.storage.MmkvStore
import app.webconfig.WebUrlConfig
import java.util.concurrent.TimeUnit

/**
 * 应用启动页面, 主要处理权限申请、用户信息请求等
 */
@Route(path = "/launch/LauncherActivity")
class LauncherActivity : FragmentActivity(), CancelAdapt {

    /**
     * Scoped to this activity, so the same view model and its LiveData survive configuration
     * changes.
     */
    val viewModel: LaunchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonApplication.setLaunchMode(1)
        super.onCreate(savedInstanceState)

        Logger.info(LOG_TAG, "屏幕宽度：${DensityUtils.getScreenWidth(this)}" +
                ", 屏幕高度：${DensityUtils.getScreenHeight(this)}, 屏幕真实宽度：${DensityUtils.getRealScreenWidth(
                    this
                )}, 屏幕真实高度：${DensityUtils.getRealScreenHeight(this)}")
        Logger.info(LOG_TAG, "屏幕像素密度：${DensityUtils.getDisplayMetrics(this).densityDpi}, density: ${DensityUtils.getDisplayMetrics(this).density}")

        Logger.info(LOG_TAG, "LauncherActivity onCreate isTaskRoot = $isTaskRoot")
        Logger.info(SKIP_LOG_TAG, "onCreate isTaskRoot = $isTaskRoot")
        // If the app is started from the home-screen launcher while this activity is not the root
        // of its task, it finishes at once so that the existing task shows instead of a second
        // startup flow.
        if (!isTaskRoot && intent != null) {
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intentAction) {
                finish()
                return
            }
        }
        // The user-info request starts only after the dialog or the 300 ms timer, so the observers
        // registered next are in place before any result arrives.
        checkPrivacyAndStart()

        observeViewModel()
    }

    private fun checkPrivacyAndStart() {
        // 显示隐私协议弹窗
        val mmkv = MmkvStore.instance
        val agree2 = mmkv.getBoolean("launch", "is_also_show_cans_privacy_agreement", false)
        // The dialog shows unless both flags are true; for example, a set MMKV flag with
        // LaunchPrefs still false shows it again. onUpClick sets both flags.
        if (!agree2 || !LaunchPrefs.isPrivacyAgreed()) {
            showPrivacyDialog()
        } else {
            startSplash()
        }
    }

    /**
     * Shows the network dialog until it has been accepted once; after that it goes straight to
     * startSplash.
     */
    private fun checkNetworkPermission() {
        if (!LaunchPrefs.isAlsoGetNewPermission()) {
            // 显示网络请求权限弹窗
            showNetworkPermissionDialog()
        } else {
            startSplash()
        }
    }

    private fun requestAppPermissions() {
        // 动态申请权限加载数据
        val co = object : PermissionManager.RequestCallback {
            override fun onGranted() {
                startSplash()
            }

            override fun onDenied(permissionDeny: List<String>) {
                startSplash()
            }

            override fun onDeniedNoAsk(permissionDeny: List<String>, permissionNoAsk: List<String>) {
                startSplash()
            }
        }
        val ss = arrayOf(PermissionStr.READ_PHONE_STATE, PermissionStr.READ_EXTERNAL_STORAGE, PermissionStr.WRITE_EXTERNAL_STORAGE)
        // The spread operator passes the three permission strings as the varargs of
        // requestPermissions.
        PermissionManager.requestPermissions(this, co, *ss)
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun startSplash() {
        CommonApplication.prepareSplash()
        Logger.info(LOG_TAG, "startAppSplash")
        // 延迟 300 毫秒后在主线程请求用户信息
        Observable.timer(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { aLong: Long ->
                Logger.info(LOG_TAG, "startAppSplash1")
                // Runs on the main thread once the timer fires; the result comes back through
                // viewModel.userInfo.
                viewModel.loadUserInfo()
            }
    }

    /**
     * 监听登录信息结果
     */
    private fun observeViewModel() {
        // LiveData also sends the latest value to an observer that becomes active again, so a
        // value that is already set is handled again when the activity returns to the foreground.
        viewModel.userInfo.observe(this) { loginResult ->
            if (loginResult is ResultState.Success<*>) {
                // 保存获取的用户信息
                val userInfo = AppProviders.appViewModel.userInfo
                userInfo.setValue(loginResult.data as UserInfo?)
                // This non-null cast requires the success data to be a UserInfo; a null payload
                // would throw here even though the line above accepts null.
                val loginType = (loginResult.data as UserInfo).loginType
                // Only the exact value "relation" takes the parent path. Any other loginType,
                // including null, skips the child list and loads provinces.
                if ("relation" == loginType) {
                    // 家长, 请求孩子信息
                    viewModel.loadChildList()
                } else {
                    // 教师, 请求城市来源等其他附加信息
                    viewModel.loadProvinceList()
                }
            } else if (loginResult is ResultState.Error) {
                // 如果获取失败, 说明需要跳转到登录页面
                (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openLoginFromWhere("欢迎页")
                finish()
            } else if (loginResult is ResultState.Login) {
                // 需要登录, 就跳登录页面
                (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openLoginFromWhere("欢迎页")
                finish()
            }
        }

        viewModel.childList.observe(this) { result ->
            if (result is ResultState.Success<*>) {
                // 保存获取的孩子信息
                val childInfo = AppProviders.appViewModel.childList
                // The app view model gets a mutable copy of the list, while AppSession gets the
                // list itself.
                childInfo.setValue((result.data as List<ChildInfo>).toMutableList())

                val store = AppSession.instance.saveChildren(result.data as List<ChildInfo>)
                // Provinces load only when saveChildren returns true; when it returns false, this
                // observer starts no further request and the activity stays open.
                if (store) {
                    viewModel.loadProvinceList()
                }
            } else if (result is ResultState.Error) {
                // Logged, then the login page opens, as after a failed user-info request.
                Logger.error(LOG_TAG, "childInfo errorCode : ${result.error.errCode}" +
                        ", errorMsg: ${result.error.errorMsg}")
                (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openLoginFromWhere("欢迎页")
                finish()
            }
        }

        viewModel.provinceList.observe(this) { result ->
            if (result is ResultState.Success<*>) {
                // 保存获取的城市来源信息
                val cityData = AppProviders.appViewModel.cityData
                cityData.setValue(result.data as List<ProvinceBean>?)

                // This activity finishes only in onArrival, so it stays on screen until the route
                // to MainActivity has actually been reached.
                ARouter.getInstance().build("/launch/MainActivity").navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
            } else if (result is ResultState.Error) {
                // A failed province load ends the same way as the other failures: it is logged,
                // then the login page opens.
                Logger.error(LOG_TAG, "requestCityData failed,  errorCode : ${result.error.errCode}" +
                        ", errorMsg: ${result.error.errorMsg}")
                (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openLoginFromWhere("欢迎页")
                finish()
            }
        }
    }

    /**
     * 显示隐私声明 Dialog
     */
    private fun showPrivacyDialog() {
        Logger.info(LOG_TAG, "显示隐私协议弹窗")
        // 初始化弹窗
        val text: SpannableString
        val agreementMsg = resources.getString(R.string.launch_protocol_msg)
        val spannable = SpannableString(agreementMsg)
        // 设置点击监听事件
        val startSystemIndex = agreementMsg.indexOf("《用户个人信息保护政策》")
        val endSystemIndex = startSystemIndex + "《用户个人信息保护政策》".length
        val linkSpan = LinkClickSpan()
        linkSpan.linkType = PRIVACY_LINK_TYPE
        spannable.setSpan(linkSpan, startSystemIndex, endSystemIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorGreen = Color.parseColor("#45B035")
        spannable.setSpan(ForegroundColorSpan(colorGreen), startSystemIndex, endSystemIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same span setup for the 8-character registration-agreement phrase, which gets linkType 2
        // so that a click opens the user agreement.
        val startIndex = agreementMsg.indexOf("《用户注册协议》")
        val endIndex = startIndex + "《用户注册协议》".length
        val linkSpan2 = LinkClickSpan()
        linkSpan2.linkType = USER_AGREEMENT_LINK_TYPE
        spannable.setSpan(linkSpan2, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(colorGreen), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannable

        val title = resources.getString(R.string.launch_protocol_title)
        val okChoose = resources.getString(R.string.launch_course_agree)
        val noChoose = resources.getString(R.string.launch_course_disagree)
        // 显示弹窗
        val up = WrapUpDownButtonDialog(this, title, text, okChoose, noChoose, object : WrapUpDownButtonDialog.UpDownClickListener {
            // Both consent flags are written before startSplash, so the next launch skips this
            // dialog in checkPrivacyAndStart.
            override fun onUpClick() {
                LaunchPrefs.setPrivacyAgreed(true)
                MmkvStore.instance.putBoolean("launch", "is_also_show_cans_privacy_agreement", true)

                startSplash()
            }

            // Declining closes the launch screen; no flag is stored, so the dialog shows again on
            // the next launch.
            override fun onDownClick() {
                finish()
            }
        })
        up.show()
    }

    /**
     * 显示联网权限请求弹窗
     */
    private fun showNetworkPermissionDialog() {
        val networkPermissionDialog = MessageDialog(this, "kingergarten未获得联网权限", "“kingergarten”将申请网络权限，以正常使用App内需要联网的各项功能",
            "禁止", "允许", object : BaseDialog.DialogButtonListener {
                // The flag is stored before permissions are requested, so later calls to
                // checkNetworkPermission skip this dialog whatever the permission result is.
                override fun onConfirmClick() {
                    LaunchPrefs.setAlsoGetNewPermission(true)
                    requestAppPermissions()
                }

                override fun onCancelClick() {
                    finish()
                }
            })
        // With touch-outside and back cancel both off, the dialog closes only through its two
        // buttons.
        networkPermissionDialog.setCanceledOnTouchOutside(false)
        networkPermissionDialog.setCancelable(false)
        networkPermissionDialog.show()
    }

    /**
     * 根据链接类型打开对应的 H5 页面
     */
    private fun openH5Page(linkType: Int) {
        // Any linkType other than PRIVACY_LINK_TYPE, including the span default of 0, opens the
        // user agreement URL.
        val url: String?
        if (linkType == PRIVACY_LINK_TYPE) {
            // 解析《用户个人信息保护政策》点击事件, 用户个人信息政策
            // 按应用端类型选择隐私政策地址
            url = if ("relation" == "teacher") {
                WebUrlConfig.youthPrivacyUrl
            } else {
                WebUrlConfig.childPrivacyUrl
            }
        } else {
            // 解析《用户注册协议》点击事件, 用户使用协议
            url = WebUrlConfig.userAgreementUrl
        }

        // Opens the H5 route with the chosen URL and a judge_network value of "1".
        ARouter.getInstance().build("/common/H5WebActivity")
            .withString("h5_url", url).withString("judge_network", "1").navigation()
    }

    /**
     * Starts the province request again; its result arrives through the provinceList observer,
     * like the one started after user info.
     */
    private fun requestCityData() {
        viewModel.loadProvinceList()
    }

    /**
     * 超级链接
     */
    inner class LinkClickSpan : ClickableSpan() {
        /**
         * Stays 0 unless it is set, and a 0 value opens the user agreement page.
         */
        var linkType = 0 //点击跳转的目标标识

        override fun onClick(view: View) {
            openH5Page(linkType)
        }

        /**
         * super applies the default link colour and underline first, then these lines set blue
         * text, remove the underline and clear any shadow.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#45a6ff")
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    companion object {

        private const val LOG_TAG = "LauncherActivity"
        /**
         * Resolves to "Skip-LauncherActivity" and tags only the isTaskRoot log written in
         * onCreate.
         */
        private const val SKIP_LOG_TAG = "Skip-$LOG_TAG"

        /**
         * 隐私
         */
        const val PRIVACY_LINK_TYPE = 1

        /**
         * 用户注册协议
         */
        const val USER_AGREEMENT_LINK_TYPE = 2
    }

}
