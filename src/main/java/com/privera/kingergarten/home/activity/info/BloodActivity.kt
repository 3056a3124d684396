/*
 * Lets the user pick one blood type for a baby and save it. BabyInfoViewModel holds five boolean
 * observables, one per choice, and selectBloodType keeps them mutually exclusive while data
 * binding routes taps to BloodClickHandler. On save, the set flag is mapped back to its label and
 * compared with the stored value. A changed value is written into babyInfo and sent through
 * RequestBabyDetailViewModel. Its babyInfoLiveData result, observed in initListener, publishes the
 * returned bean to the app-wide view model and closes the screen.
 */
package com.privera.kingergarten.home.activity.info

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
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
import com.privera.kingergarten.home.databinding.ActivityBloodBinding
import com.privera.kingergarten.home.viewmodel.request.RequestBabyDetailViewModel
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel
import state.ResultState

/**
 * 编辑宝宝血型
 */
@Route(path = "/home/BloodActivity")
class BloodActivity : BaseActivity<BabyInfoViewModel, ActivityBloodBinding>() {
    /**
     * Filled from the "baby_info" intent extra; when it is null, no type is preselected.
     */
    @Autowired(name = "baby_info")
    @JvmField
    var babyInfo: BabyInfoBean? = null

    /**
     * Kept apart from mViewModel: this one sends the update request, while mViewModel holds the
     * selection flags.
     */
    private val viewModel by viewModels<RequestBabyDetailViewModel>()
    override fun getLayoutId(): Int {
        return R.layout.activity_blood
    }

    /**
     * Bound to the layout as proxy, so its methods run on taps and read or write the same
     * mViewModel flags.
     */
    inner class BloodClickHandler {
        //选A型血
        fun selectA() {
            // Tapping the type that is already selected does nothing, so the flags are not
            // rewritten.
            if (mViewModel.bloodA.get()) {
                return
            }

            selectBloodType("A型")
        }

        //选AB型血
        fun selectAB() {
            if (mViewModel.bloodAB.get()) {
                return
            }
            selectBloodType("AB型")
        }

        //选B型血
        fun selectB() {
            if (mViewModel.bloodB.get()) {
                return
            }
            selectBloodType("B型")
        }

        //选O型血
        fun selectO() {
            if (mViewModel.bloodO.get()) {
                return
            }
            selectBloodType("O型")
        }

        //选择未知血型
        fun selectUnknown() {
            if (mViewModel.bloodUnknown.get()) {
                return
            }
            selectBloodType("未知")
        }

        //保存血型信息
        fun save() {
            // The save is dropped whenever ClickUtils.isFastClick() reports a fast click.
            if (ClickUtils.isFastClick()) {
                return
            }

            // Maps the set flag back to its label. When none is set, for example because the
            // stored bloodType matched no label, a toast asks for a choice and nothing is sent.
            val bloodType: String = if (mViewModel.bloodO.get()) {
                "O型"
            } else if (mViewModel.bloodA.get()) {
                "A型"
            } else if (mViewModel.bloodB.get()) {
                "B型"
            } else if (mViewModel.bloodAB.get()) {
                "AB型"
            } else if (mViewModel.bloodUnknown.get()) {
                "未知"
            } else {
                ToastUtils.show("请选择宝宝的血型")
                return
            }

            // An unchanged type closes without a request; for example, stored "A型" with A still
            // selected finishes at once.
            if (bloodType == babyInfo?.bloodType) {
                finish()
                return
            }

            babyInfo?.bloodType = bloodType

            // The user id falls back to -1 when the app view model has no user info yet.
            viewModel.updateBabyInfo(
                AppProviders.getAppViewModel().userInfo.value?.id ?: -1,
                babyInfo
            )
        }
    }

    /**
     * Sets only the flag whose label matches and clears the other four. Null, empty or any other
     * string clears all five; for example, "Rh-" leaves nothing selected.
     */
    fun selectBloodType(bloodType: String?) {
        mViewModel.bloodO.set(!TextUtils.isEmpty(bloodType) && bloodType == "O型")
        mViewModel.bloodA.set(!TextUtils.isEmpty(bloodType) && bloodType == "A型")
        mViewModel.bloodB.set(!TextUtils.isEmpty(bloodType) && bloodType == "B型")
        mViewModel.bloodAB.set(!TextUtils.isEmpty(bloodType) && bloodType == "AB型")
        mViewModel.bloodUnknown.set(!TextUtils.isEmpty(bloodType) && bloodType == "未知")
    }

    override fun initListener() {
        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is at least started.
        viewModel.babyInfoLiveData.observe(this) { userResponse -> handleSaveResult(userResponse) }
    }

    /**
     * 编辑宝宝血型结果
     */
    private fun handleSaveResult(resultState: ResultState<BabyInfoBean?>) {
        // On success, a non-null bean is posted to the shared app view model and the screen
        // closes; a null bean leaves it open. Errors are only logged.
        parseState(resultState, { babyInfo ->
            if (babyInfo != null) {
                AppProviders.getAppViewModel().babyInfo.postValue(babyInfo)
                finish()
            }
        }, { error ->
            Logger.log(
                "PetNameActivity",
                "编辑宝宝血型：errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
            )
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        StatusBarUtils.fitStatusBar(this, mDataBind.headerView)

        StatusBarUtils.fitNavigationBar(this, mDataBind.tvRhNegative)

        mDataBind.proxy = BloodClickHandler()

        mDataBind.babyInfoViewModel = mViewModel

        // Preselects the stored type; when babyInfo is null, all flags keep their initial values.
        babyInfo?.let { info ->
            selectBloodType(info.bloodType)
        }

        mDataBind.headerView.apply {
            setListeners({
                finish()
            })
        }
    }
}
