/*
 * Screen for changing the password. The click proxy checks the form fields held in stateViewModel,
 * then passes them to the request view model. The result comes back through pwdLiveData. On
 * success, the saved account and password are removed and the screen closes. On failure, the error
 * message is shown and logged.
 */
package com.privera.kingergarten.login.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.login.R
import com.privera.kingergarten.login.databinding.ActivityUpdatePwdBinding
import com.privera.kingergarten.login.viewmodel.RequestClientUpdatePwdViewModel
import com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState
import app.storage.MmkvStore

@Route(path = "/login/UpdatePwdActivity")
class UpdatePwdActivity : BaseActivity<UpdatePwdViewModel, ActivityUpdatePwdBinding>() {
    /**
     * A separate view model from stateViewModel. It receives updatePwd calls and publishes their
     * outcome in pwdLiveData, which initListener observes.
     */
    private val viewModel : RequestClientUpdatePwdViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_update_pwd
    }

    override fun initListener() {
        // The observer is tied to this activity's lifecycle, so results reach handleResultState
        // only while the activity is active.
        viewModel.pwdLiveData.observe(this, Observer {
            handleResultState(it)
        })
    }

    private fun handleResultState(resultState: ResultState<String>){
        // The first lambda handles success and ignores the returned string. The second receives
        // the error with its code and message.
        parseState(resultState, {
            // 修改成功后清除本地保存的账号和密码
            MmkvStore.removeKey("account_id", "password")
            finish()
        }, { e ->
            ToastUtils.show(e.errorMsg)
            Logger.error("UpdatePwdActivity","update pwd failed, errorCode: ${e.errCode}, errorMsg: ${e.errorMsg}")
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this,Color.parseColor("#D9D9D9"))
        // The layout's click handlers and form fields reach this activity only through these two
        // binding variables.
        getBinding().setClick(ClickProxy())
        getBinding().setViewModel(stateViewModel)
    }

    inner class ClickProxy {
        fun goBack(){
            finish()
        }

        fun submit(){
            // Taps inside ClickUtils' fast-click window are dropped, so a double tap does not
            // submit twice.
            if(ClickUtils.isFastClick()) return
            // Checks run in order: empty, then length, then match. For example, old "abc123" with
            // new "12345" passes this check but fails the length check, because 5 < 6. The old
            // password's length is never checked.
            if(stateViewModel.oldPassword.get().isEmpty() || stateViewModel.newPassword.get().isEmpty()) {
                ToastUtils.show("输入密码（至少6位）")
                return
            }//未输入过密码
            if(stateViewModel.newPassword.get().length<6){
                ToastUtils.show("密码长度不应小于6位")
                return
            }//密码合格
            // An empty confirmation fails here, since the new password is already known to be at
            // least 6 characters.
            if(stateViewModel.newPassword.get() != stateViewModel.confirmPassword.get()){
                ToastUtils.show("两次密码输入不一致")
                return
            }
            viewModel.updatePwd(stateViewModel.oldPassword.get(),stateViewModel.newPassword.get(),stateViewModel.confirmPassword.get())
        }
    }
}
