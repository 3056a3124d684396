/*
 * Runs the password-reset form. The bound view model holds the phone, code and password fields.
 * ClickProxy checks them and hands requests to RequestClientForgetViewModel, and this activity
 * reacts to its two results. A successful code request closes the picture-code dialog and starts a
 * 60 s countdown that disables sending. A successful reset toasts its message and finishes the
 * screen. Failures only toast the error message.
 */
package com.privera.kingergarten.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.ext.util.TextFormatUtils
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.UuidUtils
import com.privera.kingergarten.login.R
import com.privera.kingergarten.login.databinding.ActivityForgetBinding
import com.privera.kingergarten.login.viewmodel.RequestClientForgetViewModel
import com.privera.kingergarten.login.viewmodel.state.ForgetViewModel

/**
 * 忘记密码：手机号、图形验证码、短信验证码、新密码两次。
 */
@Route(path = "/login/forgetActivity")
class ForgetActivity : BaseActivity<ForgetViewModel, ActivityForgetBinding>() {

    private val requestViewModel: RequestClientForgetViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_forget

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // The layout's expressions and click bindings start working once the view model and a new
        // ClickProxy are set here.
        mDataBind.setViewModel(mViewModel)
        mDataBind.setClick(ClickProxy())
    }

    override fun initViewObservable() {
        requestViewModel.picCodeResult.observe(this) { result ->
            parseState(result, {
                // The code is on its way: close the picture dialog and count down before resending.
                requestViewModel.dialog?.dismiss()
                startCountDown()
                ToastUtils.show(it)
            }, { ToastUtils.show(it.errorMsg) })
        }
        requestViewModel.forgetResult.observe(this) { result ->
            parseState(result, {
                ToastUtils.show(it)
                finish()
            }, { ToastUtils.show(it.errorMsg) })
        }
    }

    private fun startCountDown() {
        // Sending is disabled first, so it can't be tapped again during the countdown. onTick
        // shows whole seconds left, e.g. 42300 ms gives 42, and onFinish re-enables it.
        mViewModel.sendEnabled.set(false)
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(l: Long) {
                mViewModel.sendCodeText.set((l / 1000).toString() + "s后重新获取")
            }

            override fun onFinish() {
                mViewModel.sendCodeText.set("重新获取")
                mViewModel.sendEnabled.set(true)
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to the view model after the screen is gone.
        countDownTimer?.cancel()
    }

    inner class ClickProxy {
        fun goBack() {
            finish()
        }

        fun sendCode() {
            val phone = mViewModel.phone.get()
            if (phone.isEmpty()) {
                ToastUtils.show("请填写用户名")
                return
            }
            if (!TextFormatUtils.isValidPhone(phone)) {
                ToastUtils.show("请填写有效的手机号")
                return
            }
            // Each tap passes a new random UUID along with the checked phone to the picture-code
            // dialog.
            requestViewModel.showPicCodeDialog(this@ForgetActivity, phone, UuidUtils.randomUuid())
        }

        /** The checks run in order and stop at the first failure. */
        fun submit() {
            // A tap too soon after the last one is dropped before any check runs.
            if (ClickUtils.isFastClick()) return
            with(mViewModel) {
                when {
                    phone.get().isEmpty() -> ToastUtils.show("请填写用户名")
                    !TextFormatUtils.isValidPhone(phone.get()) -> ToastUtils.show("请填写有效的手机号")
                    code.get().isEmpty() -> ToastUtils.show("请输入短信验证码")
                    // The password may be 6 to 20 characters, both ends included.
                    password.get().length !in 6..20 -> ToastUtils.show("请输入6～20位密码")
                    password.get() != confirmPassword.get() -> ToastUtils.show("两次输入密码不一致，请重新确认")
                    else -> requestViewModel.submitForget(phone.get(), code.get(), password.get(), confirmPassword.get())
                }
            }
        }
    }
}
