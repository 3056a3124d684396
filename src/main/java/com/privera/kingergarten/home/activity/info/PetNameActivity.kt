/*
 * Screen for editing one name, in one of two modes chosen by whereFrom. With whereFrom false, it
 * edits babyInfo's petName and sends an update request through RequestBabyDetailViewModel. On
 * success, it posts the returned data to the app view model's babyInfoChange and closes. With
 * whereFrom true, it edits attentionNickname and returns the typed text to the caller as the
 * result extra "nickName". The layout binds to mViewModel.nickName, which both modes read on
 * submit.
 */
package com.privera.kingergarten.home.activity.info

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityPetNameBinding
import com.privera.kingergarten.home.viewmodel.request.RequestBabyDetailViewModel
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel

/**
 *  描述: 宝宝名字
 */
@Route(path = "/home/PetNameActivity")
class PetNameActivity : BaseActivity<BabyInfoViewModel, ActivityPetNameBinding>() {


    /**
     * 宝宝信息
     */
    @Autowired(name = "baby_info")
    @JvmField
    var babyInfo: BabyInfoBean? = null

    /**
     * 来源
     */
    @Autowired(name = "where_from")
    @JvmField
    var whereFrom = false

    /**
     * Used only when whereFrom is true, to fill the field at start.
     */
    @Autowired(name = "attention_nickname")
    @JvmField
    var attentionNickname = ""

    /**
     * Separate from mViewModel: this one sends the update and exposes babyInfoLiveData, while
     * mViewModel holds the edited text.
     */
    private val viewModel: RequestBabyDetailViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_name
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setStatusBarPadding(this, mDataBind.topbarView)
        StatusBarUtils.setStatusBarMargin(this, mDataBind.saveTv)
        mDataBind.clickHandler = SubmitClickHandler()
        mDataBind.viewModel = mViewModel
        mDataBind.topbarView.setListeners(::finish)
        // Picks the field's initial text and the title: nickname mode for true, pet-name mode for
        // false.
        if (whereFrom) {
            mViewModel.nickName.set(attentionNickname)
            mDataBind.topbarView.setTitleStr("昵称")
        } else {
            mDataBind.topbarView.setTitleStr("小名")
            // With no babyInfo, the field keeps whatever nickName already held.
            babyInfo?.let {
                mViewModel.nickName.set(it.petName)
            }
        }
    }

    override fun initListener() {
        viewModel.babyInfoLiveData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A success whose data is null neither posts nor closes, so the user stays on the
                // screen.
                if (it != null) {
                    AppProviders.getAppViewModel().babyInfoChange.postValue(it)
                    finish()
                }
            }, {
                // Failure only logs, and the screen stays open for another try.
                Logger.e("PetNameActivity", "编辑姓名失败：errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        })
    }

    inner class SubmitClickHandler {
        fun submit() {
            // Taps that ClickUtils counts as too fast are dropped, so one edit is not sent twice.
            if (ClickUtils.isFastClick()) return
            if (!whereFrom) {
                // In pet-name mode, a missing babyInfo makes submit do nothing, without any
                // message.
                if (babyInfo == null) return
                if (mViewModel.nickName.get().isNullOrEmpty()) {
                    ToastUtils.show("请输入宝宝的小名")
                    return
                }
                // Changes the injected bean in place, and that same object is sent as the update.
                babyInfo!!.petName = mViewModel.nickName.get()
                // When no user info is loaded, the user id falls back to -1.
                viewModel.updateBabyInfo(
                    AppProviders.getAppViewModel().userInfo.value?.id ?: -1, babyInfo!!
                )
            } else {
                if (mViewModel.nickName.get().isNullOrEmpty()) {
                    ToastUtils.show("你还没输入名称呐，马上输入吧!")
                    return
                }
                // Reuses the launching intent as the result, so its original extras go back along
                // with "nickName".
                intent.putExtra("nickName", mViewModel.nickName.get())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
