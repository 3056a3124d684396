/*
 * Login screen that checks the phone number, password and agreement consent before passing the
 * credentials to RequestClientLoginViewModel, then chains the follow-up requests. When login
 * succeeds, its observer writes the user to the shared app view model, MmkvStore and AppSession,
 * fetches provinces only when none are cached, and then fetches the child list. The child-list
 * observer saves the children, then either opens the launch service or returns RESULT_OK, and
 * finishes the activity 300 ms later. setStatusBar does the screen setup, which includes clearing
 * a session still marked as logged in, and dispatchTouchEvent hides the keyboard when a tap leaves
 * the username field.
 */
package com.privera.kingergarten.login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.utils.AnimationHelper
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.ext.util.TextFormatUtils
import com.privera.kingergarten.framework.ext.util.ViewTouchUtils
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.launch.api.ILaunchService
import com.privera.kingergarten.login.R
import com.privera.kingergarten.login.databinding.ActivityLoginBinding
import com.privera.kingergarten.login.viewmodel.RequestClientLoginViewModel
import com.privera.kingergarten.login.viewmodel.state.LoginViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.privera.kingergarten.common.utils.SoftKeyBoardWatcher
import kotlin.jvm.JvmField
import app.session.AppSession
import app.storage.MmkvStore
import clickable.text.AgreementText
import com.privera.kingergarten.common.utils.KeyboardUtils
import app.webconfig.WebUrlConfig

/**
 * Registered with ARouter under this path, so other screens open it by route and the generated
 * injector fills loginFromWhere.
 */
@Route(path = "/login/LoginActivity")
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        private const val TAG = "LoginActivity"
    }

    /**
     * Only the two callbacks passed to setClickableSpans in initProtocolText change this; it
     * starts false for each new instance, and login refuses to send credentials while it is false.
     */
    private var protocolAgreed = false

    /**
     * The child-list observer compares this with "欢迎页" and "settings" to choose between opening
     * the launch service and returning RESULT_OK.
     */
    @JvmField
    @Autowired(name = "login_from_where")
    var loginFromWhere: String = ""//判断从哪个界面进来

    /**
     * Bound to the layout through setClick in setStatusBar; its methods read the account and
     * password fields of mViewModel that the layout fills.
     */
    inner class LoginActions {
        fun login() {
            Logger.d(
                TAG,
                "username: ${mViewModel.account.get()}, isPhone: ${
                    TextFormatUtils.isPhoneNumber(mViewModel.account.get())
                }"
            )
            // The checks run in order and only the first one that fails shows its toast. For
            // example, a valid phone with a 5-character password stops at the length check, before
            // consent is looked at. Only when every check passes does the request go out.
            when {
                mViewModel.account.get().isEmpty() -> ToastUtils.show("请填写用户名")
                !TextFormatUtils.isPhoneNumber(mViewModel.account.get()) -> ToastUtils.show("请输入有效的手机号")
                mViewModel.password.get().isEmpty() -> ToastUtils.show("请填写密码")
                !isPasswordValid() -> ToastUtils.show("请输入6～20位密码")
                !protocolAgreed -> {
                    ToastUtils.show("请先阅读并同意协议")
                    // Shakes the protocol text sideways: CycleInterpolator(2f) swings the 0 to 30
                    // px translation back and forth twice within 300 ms.
                    AnimationHelper.animateProperty(
                        mDataBind.tvProtocol,
                        "translationX", floatArrayOf(0f, 30f), 300, CycleInterpolator(2f)
                    )
                }
                else -> mRequestViewModel.login(
                    mViewModel.account.get(), mViewModel.password.get()
                )
            }
        }

        fun gotoForgetPassword() {
            ARouter.getInstance().build("/login/forgetActivity")
                .navigation()
        }

        fun gotoRegister() {
            ARouter.getInstance().build("/login/registerActivity")
                .navigation()
        }

        /**
         * The range is inclusive, so lengths 6 and 20 pass while 5 and 21 fail.
         */
        fun isPasswordValid() =
            mViewModel.password.get().length in 6..20

    }

    /**
     * Makes the network calls and exposes the result streams that the observers in initListener
     * and setStatusBar consume.
     */
    private val mRequestViewModel: RequestClientLoginViewModel by viewModels()
    /**
     * Because this is fixed at true, the fast-click branch in dispatchTouchEvent depends only on
     * ClickUtils.isFastClick.
     */
    private val enableKeyboardHide = true
    private var hideKeyboardOnTouch: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_login


    /**
     * The click index follows the order of clickTexts, so 0 opens the user agreement URL and 1
     * opens the child privacy URL in the H5 web screen.
     */
    private fun initProtocolText() {
        mDataBind.tvProtocol.let { protocol ->
            val builder = AgreementText.AgreementBuilder()
            builder.setMargins(10f, 15f)
            builder.appendClickable(
                text = "我已阅读并同意 用户协议 和 隐私政策",
                onClickListener = { index ->
                    when (index) {
                        0 -> {
                            ARouter.getInstance()
                                .build("/common/H5WebActivity")
                                .withString(
                                    "h5_url",
                                    WebUrlConfig.userAgreementUrl
                                )
                                .withString("judge_network","1")
                                .navigation()
                        }

                        1 -> {
                            ARouter.getInstance()
                                .build("/common/H5WebActivity")
                                .withString(
                                    "h5_url", WebUrlConfig.childPrivacyUrl
                                )
                                .withString("judge_network","1")
                                .navigation()
                        }
                    }
                },
                clickTexts = *arrayOf("用户协议", "隐私政策"),
                color = Color.BLUE
            )

            // Ties the agreed state to the two phrases; protocolAgreed is held only in this field
            // and is not saved anywhere.
            builder.setClickableSpans(
                this@LoginActivity, protocol,
                { protocolAgreed = true },
                { protocolAgreed = false },
                "用户协议", "隐私政策"
            )

            builder.applyLinkMovement(protocol)
        }
    }

    override fun initListener() {
        super.initListener()
        with(mRequestViewModel) {
            // Login success fans out: the user is written to three stores before the next requests
            // start, so other screens see the logged-in state before the child list arrives.
            userInfoResult.observe(this@LoginActivity) { resultData ->
                parseState(
                    resultState = resultData,
                    onSuccess = { data ->   //用户数据 需要存储 用户数据
                        //登录成功之后保存用户相关信息 在应用中共享
                        with(AppProviders.getAppViewModel()) {
                            userInfo().value = data
                            isLoggedIn.value = true
                        }
                        //存储用户相关信息
                        with(MmkvStore) {
                            // The account name is kept so setStatusBar can prefill it next time;
                            // the password is stored as an empty string, so only the account comes
                            // back prefilled.
                            putString("account_id", "userName", mViewModel.account.get())
                            putString("account_id", "password", "")
                        }
                        with(AppSession) {
                            saveUser(data)
                            setLoggedIn(true)//设置isLogin 状态
                        }

                        // 获取当前省份数据
                        val provinces = AppProviders.getAppViewModel().provinceList().value
                        // 处理可能的 null 值（默认 true）
                        if (provinces.isNullOrEmpty()) {
                            // A cached non-empty list skips this request; only a null or empty
                            // list triggers it.
                            mRequestViewModel.fetchProvinceList()
                        }
                        mRequestViewModel.fetchChildList()
                    },
                    onError = { errorInfo ->

                        ToastUtils.show(errorInfo.errorMsg)
                    }
                )
            }
            //查询宝贝后的回调，重点
            childListResult.observe(this@LoginActivity) { resultState ->
                parseState(
                    resultState = resultState,
                    onSuccess = { data -> // 儿童列表 需要存储 儿童列表
                        //登录成功后保存儿童列表信息
                        AppProviders.getAppViewModel().childList().value = data.toMutableList()
                        AppSession.saveChildren(data)
                        if (loginFromWhere == "欢迎页" || loginFromWhere == "settings") {//如果是从之前进来的那么久跳转到主界面
                            // Any other origin, including the default empty string, only reports
                            // RESULT_OK to the caller.
                            val service =
                                ARouter.getInstance().build("/launch/service").navigation()
                            (service as ILaunchService).open("登录")
                        } else {
                            setResult(RESULT_OK)
                        }
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ).subscribe({
                                // The finish is delayed 300 ms and runs on the main thread, and it
                                // happens in both branches above.
                                finish()
                            })
                    },
                    onError = { error ->
                        Logger.e(
                            TAG,
                            "childInfo errorCode : ${error.errCode}, errorMsg: ${error.errorMsg}"
                        )
                    }
                )
            }

            provinceListResult.observe(this@LoginActivity) { resultState ->
                parseState(
                    resultState = resultState,
                    onSuccess = { data ->
                        if (data.isNotEmpty()) {
                            // Unlike the setValue calls in the other observers, postValue queues
                            // the update for the main thread. An empty list is not stored, so the
                            // next login requests it again.
                            AppProviders.getAppViewModel().provinceList().postValue(data)
                        }
                    },
                    onError = { error ->
                        Logger.e(
                            TAG,
                            "cityData errorCode : ${error.errCode}, errorMsg: ${error.errorMsg}"
                        )
                    }
                )
            }
        }
    }

    //需要被忽略的空间
    fun getIgnoreViewIds(): IntArray {
        // While this view has focus, a touch on it passes through without hiding the keyboard.
        return intArrayOf(
            R.id.input_username
        )
    }

    //关联的空间
    fun getInputViews(): Array<View> {
        // A down event on either of these views is dispatched at once and skips all keyboard
        // handling, so moving from the username to the password field or the login button keeps
        // the keyboard open.
        return arrayOf(
            mDataBind.inputPassword, mDataBind.btnLogin
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //activity对输入控件的关联
            if (ViewTouchUtils.isTouchOnViews(getInputViews(), ev)) {
                return super.dispatchTouchEvent(ev)
            }
            // The array always holds one id, so every down event outside the input views reaches
            // this block.
            if (getIgnoreViewIds() != null && getIgnoreViewIds().isNotEmpty()) {
                val currentFocus = currentFocus
                // This runs only when the username field holds focus and the touch lands outside
                // it: the keyboard is hidden and that field's focus is cleared.
                if (ViewTouchUtils.isFocusOnIds(currentFocus, *getIgnoreViewIds())) {
                    if (ViewTouchUtils.isTouchOnIds(this, getIgnoreViewIds(), ev))
                        return super.dispatchTouchEvent(ev)
                    if (hideKeyboardOnTouch) KeyboardUtils.hideKeyboard(this)
                    ViewTouchUtils.clearViewFocus(currentFocus, *getIgnoreViewIds())
                }
                // A down event that ClickUtils counts as a fast click returns true and is
                // swallowed before any view sees it; otherwise it is dispatched normally.
                return if (!enableKeyboardHide || !ClickUtils.isFastClick()) {
                    super.dispatchTouchEvent(ev)
                } else {
                    true
                }
            }
            return super.dispatchTouchEvent(ev)
        } else {
            // Events other than down go straight to the window without Activity's own dispatch. An
            // IllegalArgumentException thrown there is printed, and the event falls through to
            // onTouchEvent.
            try {
                if (window.superDispatchTouchEvent(ev)) {
                    return true
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            return onTouchEvent(ev)
        }
    }

    /**
     * Does the whole screen setup: it ends a still-active session, binds the view model and click
     * handler, prefills the saved account, builds the protocol and tip texts, and attaches the
     * keyboard watcher.
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        with(AppSession) {
            if (isLoggedIn) {
                //退到登录界面，需要退出登录
                Logger.e(TAG, "登录失效时 如果登录状态为正常状态需要手动调用登出")
                // The session store ("app" holds the token the logout call carries) is cleared
                // once that call has answered, unless a new login has replaced the token meanwhile.
                val oldToken = token
                // token is read when captchaResult emits, not when the observer is added, and the
                // result only serves as the signal that the request has answered.
                mRequestViewModel.captchaResult.observe(this@LoginActivity) {
                    if (token == oldToken) {
                        MmkvStore.clearAll("app")
                        MmkvStore.applyEdits("app")
                    }
                }
                mRequestViewModel.fetchCaptcha()
                // The shared app state is reset at once without waiting for the request, so other
                // observers see the logged-out state immediately; the "home" store is cleared the
                // same way.
                with(AppProviders.getAppViewModel()) {
                    userInfo().value = null
                    isLoggedIn.value = false
                }

                MmkvStore.clearAll("home")
                MmkvStore.applyEdits("home")
            }
        }
        mDataBind.setViewModel(mViewModel)
        mDataBind.setClick(LoginActions())
        mViewModel.loginType.set(0)
        mViewModel.account.set(
            MmkvStore.getString("account_id", "userName", "")
        )
        // The success handler above stores an empty string under this key.
        mViewModel.password.set(MmkvStore.getString("account_id", "password", ""))
        initProtocolText()
        mDataBind.tvTip.run {
            val sourceText = text.toString().trim()
            val spannable = SpannableString(sourceText)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#D59226"))
            // The colour runs from index 6 to the end of the trimmed text, so a 10-character tip
            // colours its last 4 characters; setSpan needs at least 6 characters to accept the
            // range.
            spannable.setSpan(
                colorSpan, 6, spannable.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }

        val guideline = mDataBind.guideline
        // The guideline moves to 20% of the parent while the keyboard is shown and back to 50%
        // when it hides, shifting the constrained form up and down.
        SoftKeyBoardWatcher(this).setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardWatcher.SoftKeyBoardChangeListener {
            override fun onKeyboardHidden(height: Int) {
                // 键盘隐藏，恢复布局
                guideline.setGuidelinePercent(0.5F)
            }

            override fun onKeyboardShown(height: Int) {
                // 键盘显示 获取键盘的size
                Logger.d(TAG, "keyBoardShow: $height")
                guideline.setGuidelinePercent(0.2F)

            }
        })
    }

}
