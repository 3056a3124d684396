/*
 * Lets the user edit a baby's profile (avatar, name, sex, birth date and time, delivery type,
 * weight) and sends it as an update for the baby passed in through the route. The form values live
 * in observable fields of mViewModel, which the layout binds to; ClickHandler's dialogs and radio
 * listeners write those fields. submit checks them, may ask the user to confirm a weight, and then
 * calls viewModel.updateBabyInfo. initListener observes the result: success with data posts
 * SwitchBabyEvent and closes the page, while an error is only logged. The three pickers are
 * created on first use and reused afterwards.
 */
package com.privera.kingergarten.home.activity.info

import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectMediaWithCamera
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivitySwitchBabyBinding
import com.privera.kingergarten.home.model.SwitchBabyEvent
import com.privera.kingergarten.home.viewmodel.request.RequestSwitchViewModel
import com.privera.kingergarten.home.viewmodel.state.SwitchBabyInfoModel
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.privera.kingergarten.home.widget.DateSelectDialog
import com.privera.kingergarten.home.widget.TimeSelectDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

/**
 * 编辑宝宝信息
 * 可以设置新生宝宝信息、图片
 */
@Route(path = "/home/SwitchBabyActivity")
class SwitchBabyActivity : BaseActivity<SwitchBabyInfoModel, ActivitySwitchBabyBinding>() {

    @Autowired(name = "baby_info")
    @JvmField
    var babyInfo: BabyInfoBean? = null

    /**
     * Separate from mViewModel: this one sends the update request and exposes babyInfoLiveData,
     * while mViewModel holds the form fields.
     */
    private val viewModel: RequestSwitchViewModel by viewModels()

    /*弹窗*/
    private var datePickerDialog: DateSelectDialog? = null
    /**
     * Each dialog is built on first use and kept for the activity's lifetime, so later opens show
     * the same instance.
     */
    private var timePickerDialog: TimeSelectDialog? = null
    private var avatarDialog: BabyInfoDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_switch_baby

    override fun initListener() {
        // 观察请求接口回调
        viewModel.babyInfoLiveData.observe(this, {
            // parseState routes the state to the success or error lambda. Success with null data
            // does nothing and the page stays open. Errors are only logged, so the user gets no
            // toast.
            parseState(
                it,
                { data ->
                    data?.let {
                        // 发送指令，通知另外页面数据已更新
                        EventBus.getDefault().post(SwitchBabyEvent())
                        // 关闭当前页面
                        finish()
                    }
                },
                { error ->
                    Logger.error("SwitchBabyActivity", "修改宝宝状态为已出生失败： errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
                }
            )
        })
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)

        // 注入
        binding.viewModel = mViewModel
        // The layout reaches the click methods and the radio listener fields through this proxy.
        binding.activityProxy = ClickHandler()
        StatusBarUtils.setColor(this, resources.getColor(R.color.chn_color_ffffff), 0)

        binding.headerView.setListeners({
            // 返回按钮关闭当前页面
            finish()
        })

        // 给头像赋值
        babyInfo?.run {
            // Only the avatar is copied from babyInfo; a null headImg becomes an empty string so
            // the field is never set to null.
            mViewModel.avatar.set(headImg ?: "")
        }
    }

    /**
     * 设置头像弹窗
     */
    private fun showAvatarDialog() {
        if (null == avatarDialog) {
            avatarDialog = BabyInfoDialog(this@SwitchBabyActivity)
        }
        // Title and option texts are reapplied on every open, including when the dialog instance
        // is being reused.
        avatarDialog?.setData("设置头像", "拍照", "本地相册", "")
        // The first lambda handles the camera option and the second the album option. Both keep
        // only the first returned item's display path as the avatar.
        avatarDialog?.setClickListeners(
            {
                // 拍摄照片
                selectMediaWithCamera(this@SwitchBabyActivity) {
                    // 回调拍照获得的图片路径
                    mViewModel.avatar.set(it[0].getDisplayPath())
                }
            },
            {
                // 从相册选择图片
                selectPictures(this@SwitchBabyActivity, isCamera = false) {
                    // 回调相册选择的图片路径
                    mViewModel.avatar.set(it[0].getDisplayPath())
                }
            }
        )
        avatarDialog?.show()
    }

    /**
     * 选择日期弹窗
     */
    private fun showDatePicker() {
        // The callback is captured once at creation and writes the raw year, month and day into
        // birthDate.
        if (null == datePickerDialog) {
            // The callback values are joined as given; the dialog pads month and day, so a date
            // of 2020, 3, 5 is stored as "2020-03-05".
            datePickerDialog =
                DateSelectDialog(this@SwitchBabyActivity) { year, month, day ->
                    mViewModel.birthDate.set("${year}-${month}-${day}")
                }
        }
        datePickerDialog?.show()
    }

    /**
     * 选择时间弹窗
     */
    private fun showTimePicker() {
        if (null == timePickerDialog) {
            // 时间选择器的初始时间
            val currentTime = TimeEntity.target(0, 0, 0)
            // The 0:0:0 start time applies only on first creation, since later calls reuse the
            // dialog. Seconds are dropped; the dialog pads hour and minute, so 8, 5, 0 is stored
            // as "08:05".
            timePickerDialog = TimeSelectDialog(this, currentTime) { hour, minute, second ->
                mViewModel.birthTime.set("${hour}:${minute}")
            }
        }
        timePickerDialog?.show()
    }

    /**
     * 页面的点击事件及单选切换监听
     */
    inner class ClickHandler {

        /**
         * 选择日期
         */
        fun onDateClick() {
            // Taps that ClickUtils reports as too fast are dropped, so one burst of taps does not
            // open a dialog twice.
            if (ClickUtils.isFastClick()) return
            showDatePicker()
        }

        /**
         * 选择时间
         */
        fun onTimeClick() {
            if (ClickUtils.isFastClick()) return
            showTimePicker()
        }

        /**
         * 设置头像
         */
        fun onAvatarClick() {
            if (ClickUtils.isFastClick()) return
            showAvatarDialog()
        }

        /**
         * 提交宝宝信息
         */
        fun submit() {
            // 快速点击判断
            if (ClickUtils.isFastClick()) return

            // 先检测完整性、合理性，再提交
            val hasWeight = mViewModel.weight.get().isNotEmpty()
            // An empty field gives 0.0, and so does text that does not parse: "abc" becomes 0.0,
            // and because hasWeight is still true it fails the 0.5 floor below. An empty weight
            // skips both weight checks and is sent as 0.0.
            val weight = if (mViewModel.weight.get().isEmpty()) 0.0 else mViewModel.weight.get().toDoubleOrNull() ?: 0.0
            // Checks run in order (name, sex, birth date, delivery type), and the first failure
            // shows its toast and returns. birthTime is not checked, so it can be submitted unset.
            if (mViewModel.name.get().isEmpty()) {
                ToastUtils.show("请填写宝宝小名")
                return
            }
            if (mViewModel.sex.get().isEmpty()) {
                ToastUtils.show("请选择宝宝性别")
                return
            }
            if (mViewModel.birthDate.get().isEmpty()) {
                ToastUtils.show("请选择宝宝生日")
                return
            }
            if (mViewModel.produceType.get().isEmpty()) {
                ToastUtils.show("请选择生产方式")
                return
            }
            // 填写了体重时，体重不合理则返回；未填写体重时，继续走到下方
            if (hasWeight) {
                // Accepted range is 0.5 inclusive to 10.0 exclusive. For example, 0.4 and 12.5 are
                // rejected, and 3.2 passes.
                if (weight >= 10.0 || weight < 0.5) {
                    ToastUtils.show("请正确输入宝宝体重信息")
                    return
                }
            }
            // 如果体重大于或等于5并且小于10的时候给出提示
            if (hasWeight) {
                // Because weights of 10.0 and above were already rejected, this catches 5.0 to
                // 9.99…. For example, 6.0 opens the confirm dialog, while 4.9 goes straight to the
                // request below.
                if (weight >= 5.0 && weight < 10.0) {
                    // In this case the request is sent only from onConfirm.
                    CommonDialogManager.getManager().showTitleContentWrapTwoButtonDialog(this@SwitchBabyActivity,
                        "提示", "体重的单位是kg（千克），确认宝宝的体重是${weight}kg吗？",
                        "取消", "确认",
                        object : BaseDialog.DialogButtonListener {
                            // Repeats the argument list of the direct call below, so any change to
                            // the payload must be made in both places. The user id falls back to
                            // -1 when appViewModel has no user loaded.
                            override fun onConfirm() {
                                // 宝宝必须有信息才可以继续编辑，否则不提交
                                babyInfo?.let { info ->
                                    // 传递当前宝宝的id，更新宝宝信息
                                    viewModel.updateBabyInfo(
                                        AppProviders.appViewModel.userInfo.value?.id ?: -1,
                                        info.id,
                                        mViewModel.avatar.get(),
                                        info.backgroundImg ?: "",
                                        mViewModel.name.get(),
                                        mViewModel.sex.get(),
                                        mViewModel.birthDate.get(),
                                        mViewModel.produceType.get(),
                                        mViewModel.birthTime.get(),
                                        weight,
                                        info.bloodType,
                                        info.createBy,
                                        info.delFlag
                                    )
                                }
                            }
                            // Cancel sends nothing and leaves the form as it is, so the weight can
                            // be corrected and resubmitted.
                            override fun onCancel() {}
                        })
                    // Without this return, the direct request below would also be sent before the
                    // user answers the dialog.
                    return
                }
            }
            // 宝宝必须有信息才可以继续编辑，否则不提交
            babyInfo?.let { info ->
                // 传递当前宝宝的id，更新宝宝信息
                viewModel.updateBabyInfo(
                    AppProviders.appViewModel.userInfo.value?.id ?: -1,
                    info.id,
                    mViewModel.avatar.get(),
                    info.backgroundImg ?: "",
                    mViewModel.name.get(),
                    mViewModel.sex.get(),
                    mViewModel.birthDate.get(),
                    mViewModel.produceType.get(),
                    mViewModel.birthTime.get(),
                    weight,
                    info.bloodType,
                    info.createBy,
                    info.delFlag
                )
            }
        }

        /**
         * sex的切换监听
         */
        var onSexChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _: RadioGroup, checkId: Int ->
            when (checkId) {
                // Stores the label text itself as the sex value. Any other id, such as the -1 that
                // RadioGroup reports after clearCheck, leaves the previous value in place.
                R.id.sex_radio_gril -> {
                    // 女孩
                    mViewModel.sex.set("女孩")
                }
                R.id.sex_radio_boy -> {
                    // 男孩
                    mViewModel.sex.set("男孩")
                }
                else -> {
                }
            }
        }

        /**
         * 生产方式的切换监听
         */
        var onProduceTypeChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _: RadioGroup, checkId: Int ->
            when (checkId) {
                // Unlike sex, the delivery type is stored as a code: "0" for the first button and
                // "1" for the second. Any other id keeps the previous value, which stays empty
                // until a choice is made and so blocks submit.
                R.id.produce_radio_normal -> {
                    // 顺产
                    mViewModel.produceType.set("0")
                }
                R.id.produce_radio_plane -> {
                    // 剖腹产
                    mViewModel.produceType.set("1")
                }
                else -> {
                }
            }
        }
    }
}
