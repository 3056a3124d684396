/*
 * Shows one baby's profile and lets the user edit it, picking a born or unborn layout from the
 * baby's state. The profile arrives as the "baby_info" route extra and is rendered by bindBabyInfo
 * into observable fields of viewModel. Each edit changes babyInfo in place and sends it through
 * requestViewModel. A successful update is posted to appViewModel.babyInfo, whose observer stores
 * it and renders it again. The scroll and refresh-header listeners share headerOffset and
 * scrollOffset to move the background image and tint the top bar.
 */
package com.privera.kingergarten.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.base.eventViewModel
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectMediaWithCamera
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.base.ext.showImagePreview
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.dialog.RadioChoiceDialog
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityBabyInfoBinding
import com.privera.kingergarten.home.model.BodyInfoEvent
import com.privera.kingergarten.home.model.DelBabyEvent
import com.privera.kingergarten.home.model.SwitchBabyEvent
import com.privera.kingergarten.home.viewmodel.request.RequestBabyDetailViewModel
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.privera.kingergarten.home.widget.DateSelectDialog
import com.privera.kingergarten.home.widget.TimeSelectDialog
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.scwang.smartrefresh.layout.util.SmartUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import kotlin.math.min

/**
 * The "baby_info" extra sent to this route fills babyInfo; the same key is used when this screen
 * opens other baby pages.
 */
@Route(path = "/home/BabyInfoActivity")
class BabyInfoActivity : BaseActivity<BabyInfoViewModel, ActivityBabyInfoBinding>() {

    companion object {
        private const val TAG = "BabyInfoActivity"
        /**
         * Ties the pregnancy-calculator launch in onCalculatePregnancyClick to its result in
         * onActivityResult.
         */
        private const val CALCULATE_REQUEST_CODE = 1001
    }

    /**
     * 宝宝信息
     */
    @Autowired(name = "baby_info")
    @JvmField
    var babyInfo: BabyInfoBean? = null

    /**
     * Lazy, so the user is read from appViewModel once, on first access; later changes to userInfo
     * are not seen here, and a null user sends id -1.
     */
    private val userInfo by lazy { appViewModel.userInfo.value as UserInfo? }
    private val requestViewModel by viewModels<RequestBabyDetailViewModel>()
    /**
     * Assigned in setStatusBar before the first bindBabyInfo call, which needs it to inflate the
     * layout.
     */
    private lateinit var viewStub: ViewStub
    /**
     * Each dialog is built once and then reused, so the default values captured on its first show
     * stay fixed for the life of this screen.
     */
    private var operationSheetDialog: BabyInfoDialog? = null
    private var genderDialog: RadioChoiceDialog? = null
    private var birthDateDialog: DateSelectDialog? = null
    private var birthTimeDialog: TimeSelectDialog? = null
    private var dueDateDialog: DateSelectDialog? = null
    /**
     * Half of the refresh header's pull distance; together with scrollOffset it sets
     * backImage.translationY, e.g. a pull of 100 and a scroll of 30 give 50 - 30 = 20.
     */
    private var headerOffset: Int = 0
    private var scrollOffset: Int = 0
    /**
     * Chooses whether the operation sheet's preview and upload act on the cover (true) or the
     * avatar (false); each click handler sets it before opening the sheet.
     */
    private var isEditingCover = false

    override fun getLayoutId(): Int = R.layout.activity_baby_info

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result from the calculator with data; the result text is
        // converted from the "yyyy年MM月dd日" format to the "yyyy-MM-dd" format the baby record uses.
        if (resultCode == RESULT_OK && requestCode == CALCULATE_REQUEST_CODE && data != null) {
            val dueDate =
                DateUtils.reformatDate(data.getStringExtra("calculate_result"), "yyyy年MM月dd日", "yyyy-MM-dd")
            babyInfo?.babyDueDate = dueDate
            // The due date is written into babyInfo before the request, so the whole record, with
            // the new date, is sent.
            requestViewModel.updateBabyInfo(userInfo?.id ?: -1, babyInfo)
        }
    }

    /**
     * Registers the observers that close the edit loop: request results go to
     * appViewModel.babyInfo, and its observer renders them again.
     */
    override fun initListener() {
        // 更新宝宝信息
        requestViewModel.babyInfoLiveData.observe(this) {
            // A non-null update result is shared through appViewModel so that this screen and any
            // other observer render the server copy; failures are only logged.
            parseState(it, { babyInfo ->
                // 通知更新宝宝信息
                babyInfo?.let { info ->
                    appViewModel.babyInfo.postValue(info)
                }
            }, {
                Logger.info(TAG, "编辑宝宝信息失败: errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }

        //删除宝宝
        requestViewModel.babyExtraLiveData.observe(this) {
            // After a deletion the page posts a back event and a DelBabyEvent, then closes itself.
            parseState(it, {
                //通知宝宝已删除并关闭当前页面
                eventViewModel.backEvent.postValue("back")
                EventBus.getDefault().post(DelBabyEvent())
                this@BabyInfoActivity.finish()
            }, {
                ToastUtils.showToast(it.errorMsg)
                Logger.info(TAG, "删除宝宝关系失败，errorCode:${it.errCode}, errorMsg: ${it.errorMsg}")
            })

        }
        //宝宝信息（头像、昵称等）
        appViewModel.babyInfo
            .observeInActivity(this) {
                // Null values are ignored; otherwise the local record is replaced, so later edits
                // start from the latest shared copy.
                it?.let {
                    this.babyInfo = it
                    bindBabyInfo(it)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchBaby(event: SwitchBabyEvent?) {
        // Closes this page when another baby is selected.
        this@BabyInfoActivity.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBodyInfo(event: BodyInfoEvent?) {
        // Only a record whose recordTime ("yyyy-MM-dd") falls on today changes the profile, and
        // only positive weight or height values replace the current ones.
        if (event != null) {
            event.bodyInfo.let { bodyInfo ->
                val isToday = DateUtils.isSameDayAsNow(
                    DateUtils.parseDateToMillis(bodyInfo.recordTime, "yyyy-MM-dd")
                )
                if (isToday) {
                    if (bodyInfo.weight > 0.0) {
                        babyInfo?.weight = bodyInfo.weight
                    }
                    if (bodyInfo.height > 0.0) {
                        babyInfo?.height = bodyInfo.height
                    }
                    // The changed record goes through appViewModel.babyInfo and comes back through
                    // the observer in initListener to refresh the UI.
                    appViewModel.babyInfo.postValue(babyInfo)
                }
            }
        }
    }


    private fun bindBabyInfo(babyInfo: BabyInfoBean?) {
        babyInfo?.let { info ->
            if (!binding.viewStub.isInflated) {
                if (babyInfo.state == 0) {
                    viewStub.layoutResource = R.layout.home_baby_info_born_layout
                } else {
                    viewStub.layoutResource = R.layout.home_baby_info_unborn_layout
                }
                viewStub.inflate()
            }

            // A null background falls back to a fixed default image URL.
            viewModel.bgImage.set(
                info.backgroundImg ?: "http://files.example/default_background.jpeg"
            )
            viewModel.headImage.set(info.headImg ?: "")
            viewModel.petName.set(info.petName.emptyToUnfilled())
            viewModel.age.set(info.age ?: "")
            if (babyInfo.state == 0) {
                viewModel.babySex.set(info.babySex?.emptyToUnfilled() ?: "未填写")
                viewModel.birthDate.set(info.birthDate?.emptyToUnfilled() ?: "未填写")
                viewModel.birthTime.set(info.birthTime?.emptyToUnfilled() ?: "未填写")
                viewModel.bloodType.set(info.bloodType?.emptyToUnfilled() ?: "未填写")
                // Height and weight are shown only when positive; null or 0.0 shows "未填写" (not
                // filled in).
                viewModel.height.set(
                    if (info.height?.takeIf { it > 0.0 } != null) info.height.toString()
                    else "未填写"
                )
                viewModel.weight.set(
                    if (info.weight?.takeIf { it > 0.0 } != null) info.weight.toString()
                    else "未填写"
                )
            } else {
                // For an unborn baby, an empty or null sex shows "未知" (unknown).
                viewModel.babySex.set(if (info.babySex.isNullOrEmpty()) "未知" else info.babySex)
                viewModel.babyDueDate.set(info.babyDueDate ?: "未填写")
            }
            // The born-state section is hidden for born babies (state 0) and shown otherwise.
            viewModel.bornStateVisibility.set(if (babyInfo.state == 0) View.GONE else View.VISIBLE)
        }
    }

    private fun setupScrollListeners() {
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Halving the header offset makes the background move at half the pull speed.
                headerOffset = offset / 2
                binding.backImage.translationY = (headerOffset - scrollOffset).toFloat()
                // Fades the top bar while pulling; the clamp keeps alpha at 0 when percent goes
                // past 1, e.g. 1.4 gives 0 instead of -0.4.
                binding.topbarView.alpha = 1 - percent.coerceAtMost(1f)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh and load-more only end the animation after a delay; no data is reloaded.
                refreshLayout.finishRefresh(3000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore(2000)
            }
        })
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var lastScrollY: Int = 0 // 上一次的滑动偏移量
            private val maxOffset: Int // 标题栏偏移边界值
            private val primaryColor: Int // 标题栏颜色（不含透明度）

            init {
                maxOffset = SmartUtil.dp2px(170f)
                // The alpha byte of colorPrimary is cleared so a scroll-based alpha can be OR-ed
                // in.
                primaryColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary) and 0x00ffffff
            }

            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                var scrollY = scrollY
                // The scroll value is capped at 170dp, so everything below works in the range 0 to
                // maxOffset.
                scrollY = min(maxOffset, scrollY)
                // 如果偏移量小于边界值，也即小于170dp
                if (lastScrollY < maxOffset) {
                    // 按偏移量计算标题栏背景透明度（0~255）
                    scrollOffset = min(scrollY, maxOffset)
                    // Integer math maps the scroll to alpha 0–255; with maxOffset 510px, a scroll
                    // of 255 gives 255 * 255 / 510 = 127.
                    val t = scrollOffset * 255 / maxOffset
                    // The shift binds first, so alpha 127 puts 0x7F in the top byte over the RGB
                    // of colorPrimary.
                    binding.topbarView.setBackgroundColor(t shl 24 or primaryColor)
                    binding.backImage.translationY = (headerOffset - scrollOffset).toFloat()
                }
                lastScrollY = scrollY
            }
        })
    }

    /**
     * The one sheet dialog is reused; its labels and listeners are replaced on each call. Each
     * listener branches on the clicked label text, so the labels passed in must match those
     * branches exactly.
     */
    private fun showOperationSheet(
        title: String, oneStr: String, twoStr: String, threeStr: String
    ) {
        val dialog = operationSheetDialog ?: BabyInfoDialog(this).also {
            this@BabyInfoActivity.operationSheetDialog = it
        }
        dialog.setData(title, oneStr, twoStr, threeStr)
        dialog.setClickListeners({
            when (it) {
                "查看大图" -> showImagePreview(
                    images = mutableListOf((if (isEditingCover) viewModel.bgImage else viewModel.headImage).get())
                )
                "删除" -> {
                    // The confirm text names the baby by petName, or by name when petName is null
                    // or empty.
                    CommonDialogManager.dismissCurrent()
                        .showTitleContentWrapTwoButtonDialog(
                            this,
                            "提示", "你确定要删除宝宝“${if (babyInfo?.petName.isNullOrEmpty()) babyInfo?.name else babyInfo?.petName}”吗？这会导致你不能继续查看宝宝相关的内容。",
                            "取消", "确定",
                            object : BaseDialog.DialogButtonListener {
                                override fun onConfirm() {
                                    // The result arrives in the babyExtraLiveData observer; a
                                    // missing user or baby id is sent as -1.
                                    requestViewModel.fetchBabyExtra(userInfo?.id ?: -1, babyInfo?.id ?: -1)
                                }

                                override fun onCancel() {

                                }
                            }
                        )
                }
            }
        }, {
            when (it) {
                "拍照" -> selectMediaWithCamera(this) {
                    if (isEditingCover) {
                        // Only the first returned media item is uploaded, as cover or avatar
                        // according to isEditingCover.
                        requestViewModel.updateBabyBgPic(userInfo?.id ?: -1, babyInfo, it[0].getDisplayPath())
                    } else {
                        requestViewModel.updateBabyHeadPic(userInfo?.id ?: -1, babyInfo, it[0].getDisplayPath())
                    }
                }

                "取消" -> {}
            }
        }, {
            when (it) {
                "本地相册" -> {
                    // Opens the picker without the camera option; as with the camera, only the
                    // first picture is used.
                    selectPictures(this, isCamera = false) {
                        if (isEditingCover) {
                            requestViewModel.updateBabyBgPic(
                                userInfo?.id ?: -1,
                                babyInfo,
                                it[0].getDisplayPath()
                            )
                        } else {
                            requestViewModel.updateBabyHeadPic(
                                userInfo?.id ?: -1,
                                babyInfo,
                                it[0].getDisplayPath()
                            )
                        }
                    }
                }

                "宝宝云相册" -> {}
                else -> {}
            }
        })
        dialog.show()
    }

    private fun showDueDatePicker() {
        // The current due date is read as "yyyy-MM-dd" and preselected only when it is not after
        // the start of today; otherwise the picker gets null.
        val latestDueDate = DateUtils.getDate(babyInfo?.babyDueDate, "yyyy-MM-dd")
        val calendar = DateUtils.toCalendar(latestDueDate)
        Logger.info(TAG, "Time： ${DateUtils.getStartOfToday()}")
        val targetDate = if (!DateUtils.isAfterDate(latestDueDate, DateUtils.getStartOfToday())) {
            com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            null
        }
        // targetDate is worked out on every call but only used the first time, when the dialog is
        // created.
        dueDateDialog = dueDateDialog ?: DateSelectDialog(
            this, true,
            startValue = targetDate,
            defaultValue = targetDate
        ) { year, month, day ->
            val select =
                "$year-$month-$day"
            Logger.info(TAG, "pregnancyDate:${select}")
            babyInfo?.babyDueDate = select
            requestViewModel.updateBabyInfo(userInfo?.id ?: -1, babyInfo)
        }
        dueDateDialog?.show()
    }

    private fun showBirthDatePicker() {
        //需要把当前宝宝的生日设置成默认时间
        birthDateDialog = birthDateDialog ?: DateUtils.toCalendar(
            DateUtils.getDate(babyInfo?.birthDate, "yyyy-MM-dd")
        ).let {
            DateSelectDialog(
                this,
                defaultValue = com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(
                    it.get(Calendar.YEAR),
                    it.get(Calendar.MONTH) + 1,
                    it.get(Calendar.DAY_OF_MONTH)
                )
            ) { year, month, day ->
                babyInfo?.birthDate = "$year-$month-$day"
                requestViewModel.updateBabyInfo(userInfo?.id ?: -1, babyInfo)
            }
        }
        birthDateDialog?.show()
    }

    private fun showSexDialog() {
        if (genderDialog == null) {
            //state为0时 是已出生
            val babyState = if (babyInfo?.state == 0) "" else "未知"
            val babySex = babyInfo?.babySex ?: ""
            genderDialog = RadioChoiceDialog(
                this, "性别",
                "男孩", "女孩", babyState, babySex
            ) { selectSex ->
                babyInfo?.babySex = selectSex
                requestViewModel.updateBabyInfo(userInfo?.id ?: -1, babyInfo)
            }
        }
        genderDialog?.show()
    }

    private fun showBirthTimePicker() {
        // Starts at 00:00:00; only hour and minute are stored, joined as "hour:minute" with no
        // padding.
        birthTimeDialog = birthTimeDialog ?: TimeSelectDialog(
            this, com.github.gzuliyujiang.wheelpicker.entity.TimeEntity.target(0, 0, 0)
        ) { hour, minute, _ ->
            babyInfo?.birthTime = "$hour:$minute"
            requestViewModel.updateBabyInfo(userInfo?.id ?: -1, babyInfo)
        }
        birthTimeDialog?.show()
    }

    /**
     * Bound to the layout as clickHandler; each handler returns early on a fast repeated click, as
     * judged by ClickUtils.isFastClick.
     */
    inner class ClickProxy {

        fun onAvatarClick() {
            if (ClickUtils.isFastClick()) return
            isEditingCover = false
            showOperationSheet(
                "设置头像", "查看大图", "拍照", "本地相册"
            )

        }

        fun onCoverClick() {
            if (ClickUtils.isFastClick()) return
            isEditingCover = true
            showOperationSheet("设置封面", "查看大图", "拍照", "本地相册")
        }

        fun onPetNameClick() {
            if (ClickUtils.isFastClick()) return
            //编辑小名
            babyInfo?.let { babyInfo ->
                ARouter.getInstance().build("/home/PetNameActivity")
                    .withSerializable("baby_info", babyInfo)
                    .navigation()
            }
        }

        fun onSexClick() {
            if (ClickUtils.isFastClick()) return
            //编辑性别
            showSexDialog()
        }

        fun onBirthDateClick() {
            if (ClickUtils.isFastClick()) return
            showBirthDatePicker()
        }

        fun onBirthTimeClick() {
            if (ClickUtils.isFastClick()) return
            //编辑出生时刻
            showBirthTimePicker()
        }

        fun onBloodClick() {
            if (ClickUtils.isFastClick()) return
            babyInfo?.let { babyInfo ->
                ARouter.getInstance().build("/home/BloodActivity")
                    .withSerializable("baby_info", babyInfo)
                    .navigation()
            }
        }

        fun onBodyInfoClick() {
            if (ClickUtils.isFastClick()) return
            babyInfo?.let { babyInfo ->
                if ((babyInfo.height ?: 0.0) <= 0.0 && (babyInfo.weight ?: 0.0) <= 0.0) {
                    ARouter.getInstance().build("/home/UpdateBodyInfoActivity")
                        .withBoolean("is_update_body_info", false)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/home/BodyInfoActivity")
                        .withInt("baby_id", this@BabyInfoActivity.babyInfo?.id ?: -1)
                        .withString("baby_sex", this@BabyInfoActivity.babyInfo?.babySex)
                        .navigation()
                }
            }
        }

        fun onCalculatePregnancyClick() {
            if (ClickUtils.isFastClick()) return
            // Started for a result, so the chosen date returns through onActivityResult.
            ARouter.getInstance().build("/home/CalculatePregnancyActivity")
                .navigation(this@BabyInfoActivity, CALCULATE_REQUEST_CODE)
        }

        fun onDueDateClick() {
            if (ClickUtils.isFastClick()) return
            showDueDatePicker()
        }

        fun onSwitchBabyClick() {
            if (ClickUtils.isFastClick()) return
            babyInfo?.let { info ->
                ARouter.getInstance().build("/home/SwitchBabyActivity")
                    .withSerializable("baby_info", info)
                    .navigation()
            }
        }

        fun onQrCodeClick() {
            if (ClickUtils.isFastClick()) return
            babyInfo?.let { info ->
                ARouter.getInstance().build("/home/BabyQrcodeActivity")
                    .withSerializable("baby_info", info)
                    .withString("title", "二维码")
                    .navigation()
            }
        }
    }

    /**
     * Sets up bindings, the top bar and the first render; viewStub must be found before
     * bindBabyInfo runs.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        binding.clickHandler = ClickProxy()
        binding.viewModel = viewModel
        viewStub = findViewById(R.id.viewStub)

        binding.topbarView.let {
            StatusBarUtils.alignToStatusBar(this@BabyInfoActivity, it)
            it.setListeners(topBack = {
                finish()
            }, topRight = {
                showOperationSheet("更多操作", "删除", "取消", "")
            })
        }
        // Renders the record passed in with the route; later renders come from the
        // appViewModel.babyInfo observer.
        bindBabyInfo(babyInfo)
        setupScrollListeners()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }
}
