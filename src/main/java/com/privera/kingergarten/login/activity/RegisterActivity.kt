/*
 * Runs the registration screen, where the form state lives in stateViewModel and network requests
 * go through the separate RequestClientRegisterViewModel. RegisterFormHandler is bound to the
 * layout as its presenter. It checks the input, then either opens an image-code dialog to request
 * an SMS code or sends the registration. The two LiveData results are observed in
 * initViewObservable: a sent code starts a 60-second countdown, and a successful registration
 * closes the screen. dispatchTouchEvent hides the keyboard and clears focus when the user taps
 * outside the tracked input fields.
 */
package com.privera.kingergarten.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.privera.kingergarten.common.utils.KeyboardUtils
import com.privera.kingergarten.common.utils.SoftKeyBoardWatcher
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.ext.util.TextFormatUtils
import com.privera.kingergarten.framework.ext.util.ViewTouchUtils
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.UuidUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.login.R
import com.privera.kingergarten.login.databinding.ActivityRegisterBinding
import com.privera.kingergarten.login.viewmodel.RequestClientRegisterViewModel
import com.privera.kingergarten.login.viewmodel.state.RegisterViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

/**
 * 功能：注册页
 */
@Route(path = "/login/registerActivity")
class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {

    override fun getLayoutId(): Int{
        return R.layout.activity_register;
    }

    /**
     * Only requests and their results live here, while every form field is read from
     * stateViewModel.
     */
    val viewModel: RequestClientRegisterViewModel by viewModels()
    /**
     * Stays null until the first successful code request, so onDestroy checks for null before
     * cancelling.
     */
    private var countDownTimer: CountDownTimer? = null

    inner class RegisterFormHandler {
        var onCheckedChangeListener =
            RadioGroup.OnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                this.onRadioChecked(
                    this@RegisterActivity,
                    group,
                    checkedId
                )
            }

        private fun onRadioChecked(
            context: RegisterActivity,
            group: RadioGroup,
            checkedId: Int
        ) {
            // Maps the "has" button to 1 and the "no" button to 0. Any other id leaves
            // selectedIndex unchanged, and submitRegister treats -1 as no choice made.
            if (checkedId == R.id.radiobutton_has) {
                stateViewModel.selectedIndex.set(1)
            } else if (checkedId == R.id.radiobutton_no) {
                stateViewModel.selectedIndex.set(0)
            }
        }

        fun isPasswordLengthValid(): Boolean {
            val length = stateViewModel.password.get().length
            // The range is inclusive, so 6 and 20 characters pass while 5 and 21 fail.
            return length in 6..20
        }

        /**
         * The checks run in a fixed order and stop at the first failure with a toast. For example,
         * a valid phone with an empty code only shows the SMS-code message, and the password is
         * never checked.
         */
        fun submitRegister() {
            if (stateViewModel.phone.get().isEmpty()) {
                ToastUtils.show("请填写用户名")
                return
            }

            if (!TextFormatUtils.isValidPhone(stateViewModel.phone.get())) {
                ToastUtils.show("请填写有效的手机号")
                return
            }

            if (stateViewModel.code.get().isEmpty()) {
                ToastUtils.show("请输入短信验证码")
                return
            }

            if (!isPasswordLengthValid()) {
                ToastUtils.show("请输入6～20位密码")
                return
            }

            // The exact string comparison runs after the length check, so confirmPassword has no
            // length check of its own but must match a password that already passed.
            if (stateViewModel.password.get() != stateViewModel.confirmPassword.get()) {
                ToastUtils.show("两次输入密码不一致，请重新确认")
                return
            }

            if (stateViewModel.selectedIndex.get() == -1) {
                ToastUtils.show("请选择是否有孩子")
                return
            }

            // This is reached only when every check passes, so selectedIndex is 0 or 1 unless it
            // started at some other value.
            viewModel.register(
                stateViewModel.phone.get(),
                stateViewModel.code.get(),
                stateViewModel.password.get(),
                stateViewModel.confirmPassword.get(),
                stateViewModel.selectedIndex.get()
            )
        }

        /**
         * Repeats the phone checks from submitRegister. Each call creates a fresh random UUID and
         * passes it with the phone number to the image-code dialog.
         */
        fun sendVerificationCode() {
            if (stateViewModel.phone.get().isEmpty()) {
                ToastUtils.show("请填写用户名")
                return
            }
            if (!TextFormatUtils.isValidPhone(stateViewModel.phone.get())) {
                ToastUtils.show("请填写有效的手机号")
                return
            }
            viewModel.showImageCodeDialog(
                this@RegisterActivity, stateViewModel.phone.get(),
                UuidUtils.randomUuid()
            )
        }

    }

    private fun startCountDown() {
        // The timer runs for 60000 ms in total and ticks every 1000 ms. Integer division drops the
        // fraction, so 59500 ms remaining shows "59s后重新获取".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                val seconds = (l / 1000).toString() + "s后重新获取"
                Logger.debug(TAG, "seconds: $seconds")
                stateViewModel.sendCodeText.set(seconds)
            }

            // Re-enables sending, which handleSendCodeState switched off when the code was sent
            // successfully.
            override fun onFinish() {
                stateViewModel.sendCodeText.set("重新获取")
                stateViewModel.sendEnabled.set(true)
            }
        }
        countDownTimer!!.start()
    }

    override fun initViewObservable() {
        // The observers are bound to the activity lifecycle. Inside the lambdas, this refers to
        // RegisterActivity, which is handed to the static handlers.
        viewModel.imageCodeLiveData.observe(this) {
            run {
                handleSendCodeState(
                    this,
                    it
                )
            }
        }
        viewModel.registerLiveData.observe(this) { run { handleRegisterState(this, it) } }
    }


    /**
     * Also serves as the binding setup step: the layout gets its viewModel and presenter here,
     * before any form interaction.
     */
    override fun setStatusBar( savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, resources.getColor(R.color.colorPrimary), 0)
        setupToolbar()
        binding.viewModel = stateViewModel
        binding.presenter = RegisterFormHandler()

        // 监听软键盘弹出/隐藏
        val topImage = binding.topImage
        // Hides the top image while the keyboard is shown and restores it when the keyboard is
        // hidden.
        val softKeyBoardHelp = SoftKeyBoardWatcher(this)
        softKeyBoardHelp.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardWatcher.SoftKeyBoardChangeListener {
            override fun onKeyboardShown(keyBoardShow: Int) {
                Logger.debug(TAG, "keyBoardShow: $keyBoardShow")
                topImage.visibility = View.GONE
            }

            override fun onKeyboardHidden(keyBoardHidden: Int) {
                topImage.visibility = View.VISIBLE
            }
        })
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        binding.toolbar.setBackgroundColor(binding.toolbar.resources.getColor(R.color.colorPrimary))
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbarTitle.text = "注册"

    }

    /**
     * Lets dispatchTouchEvent swallow DOWN events that ClickUtils reports as fast double clicks.
     */
    private val shouldCloseOnTouchOutside =true
    //点击外面关闭软键盘
    private var shouldHideKeyboardOnTouchOutside =true

    //触摸在这些View上时不做处理
    fun getIgnoredViews(): Array<View>{
        return arrayOf<View>(binding.confirmEdit);
    }

    //需要处理焦点的EditText的id
    fun getEditTextIds(): IntArray{
        return intArrayOf(R.id.input_username, R.id.input_msgCode, R.id.input_password)
    }



    /**
     * For a DOWN event, the method checks in order: touches on ignored views pass straight
     * through; if one of the listed fields has focus and the touch lands outside them, the
     * keyboard is hidden and focus cleared; a fast double click is then consumed by returning
     * true. Events other than DOWN skip super entirely, going to the window first and then to
     * onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 1. 优先拦截：如果触摸在忽略的View上，直接交给系统处理
            if (ViewTouchUtils.isTouchOnViews(getIgnoredViews(), ev)) {
                return super.dispatchTouchEvent(ev)
            }

            // 2. 编辑框逻辑（如果设置了editTextIds）
            val idArray = getEditTextIds()
            if (idArray.isNotEmpty()) {
                val currentFocus = currentFocus
                if (ViewTouchUtils.isFocusOnIds(currentFocus, *idArray)) {
                    // 点击在当前聚焦的EditText内部，不处理
                    if (ViewTouchUtils.isTouchOnIds(this, idArray, ev)) {
                        return super.dispatchTouchEvent(ev)
                    }
                    // 点击在外部，执行清除焦点逻辑
                    if (shouldHideKeyboardOnTouchOutside) {
                        KeyboardUtils.hideKeyboard(this)
                    }
                    ViewTouchUtils.clearViewFocus(currentFocus, *idArray)
                }
                // 3. 防重复点击 & 兜底交给系统
                if (shouldCloseOnTouchOutside && ClickUtils.isFastDoubleClick()) {
                    return true
                }
                return super.dispatchTouchEvent(ev)
            }
        } else {
            // 非DOWN事件，先交给Window分发，未消费时交给onTouchEvent
            try {
                if (window.superDispatchTouchEvent(ev)) {
                    return true
                }
            }catch (ex:IllegalArgumentException){
                // The exception is only logged, so the event still falls through to onTouchEvent
                // below.
                ex.printStackTrace();
            }
            return onTouchEvent(ev)
        }
        // Reached only by a DOWN event when getEditTextIds returns an empty array.
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing into stateViewModel after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    companion object {
        private const val TAG = "RegisterActivity"

        /**
         * 获取验证码状态驱动
         */
        private fun handleSendCodeState(
            activity: RegisterActivity,
            resultState: ResultState<String>
        ) {
            // On success, the method dismisses the image-code dialog, starts the countdown,
            // disables the send button and shows the returned text. On failure, it shows the
            // error's errorMsg.
            Logger.debug(TAG, "it: $resultState")
            parseState(activity, resultState, { it ->
                Logger.debug(TAG, "it: $it")
                activity.viewModel.imageCodeDialog?.dismiss()
                activity.startCountDown()
                activity.stateViewModel.sendEnabled.set(false)

                ToastUtils.show(it)


            }, { error ->
                Logger.error(TAG, "message: " + error.message + ", errorMsg: " + error.errorMsg)
                ToastUtils.show(error.errorMsg)
            })
        }


        /**
         * A successful registration finishes the activity with no further navigation in this
         * method, while a failure only shows errorMsg.
         */
        private fun handleRegisterState(activity: RegisterActivity, resultState: ResultState<String>) {
            Logger.debug(TAG, "resultState: $resultState")
            parseState(activity, resultState, {
                activity.finish()
            }, { error -> ToastUtils.show(error.errorMsg) })
        }
    }
}
