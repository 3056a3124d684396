/*
 * Adds a new growth record (height, weight, head circumference and date) for the current baby, or
 * edits or deletes an existing one. On save, the text in the bound BodyInfoViewModel fields is
 * range-checked. It is then sent through RequestBodyInfoViewModel as an update when
 * isUpdateBodyInfo is true, or as a new record otherwise. The request view model's bodyInfo and
 * messageResult LiveData feed handleSaveState and handleDeleteState, which post an EventBus event
 * and close the screen on success. selectedDate keeps the last accepted date in yyyy-MM-dd form,
 * so a picked date that comes before the baby's birth date can be rolled back.
 */
package com.privera.kingergarten.home.activity.info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.dialog.DialogTitleSingleButton
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.TimeUtil
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.BodyInfoBean
import com.privera.kingergarten.home.databinding.ActivityUpdateBodyInfoBinding
import com.privera.kingergarten.home.model.BodyInfoEvent
import com.privera.kingergarten.home.model.DelBodyInfoEvent
import com.privera.kingergarten.home.viewmodel.request.RequestBodyInfoViewModel
import com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel
import com.privera.kingergarten.home.widget.DateSelectDialog
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import state.ResultState

/**
 *  功能：编辑身高,体重，头围
 */
@Route(path = "/home/UpdateBodyInfoActivity")
class UpdateBodyInfoActivity :
    BaseActivity<BodyInfoViewModel, ActivityUpdateBodyInfoBinding>(), View.OnClickListener {

    companion object {
        private const val TAG = "UpdateBodyInfoActivity"
    }

    /**
     * 是否是编辑记录, true 为编辑记录, false 为新增记录
     */
    @JvmField
    @Autowired(name = "is_update_body_info")
    var isUpdateBodyInfo: Boolean = false

    /**
     * Record being edited, read from the "body_info" extra; prefilling, update and delete each act
     * only when it is non-null.
     */
    @JvmField
    @Autowired(name = "body_info")
    var bodyInfo: BodyInfoBean? = null

    /**
     * 日期选择对话框
     */
    private var datePickerDialog: DateSelectDialog? = null

    /**
     * Read once, on first use, from the app-wide view model; its id becomes the babyId of a new
     * record (-1 when absent) and its birthDate is the lower bound for picked dates.
     */
    private val babyInfo: BabyInfoBean? by lazy {
        AppProviders.getAppViewModel().babyInfo.value
    }

    /**
     * 实例化RequestViewModel 类
     */
    private val requestViewModel: RequestBodyInfoViewModel by viewModels()

    /**
     * Starts as today; when editing it is filled from bodyInfo.recordTime, so a rejected pick
     * while editing restores the record's date.
     */
    private var selectedDate: String =
        TimeUtil.formatNow(TimeUtil.FORMAT_YYYY_MM_DD)

    /**
     * 监听请求的状态
     */
    private fun handleSaveState(resultState: ResultState<BodyInfoBean?>) {
        // The success callback gets the saved record; a null result does nothing, so the screen
        // stays open, and errors are only logged.
        parseState(resultState, {
            it?.let {
                Logger.log(TAG, "it: $it")
                // The event carries isUpdateBodyInfo so subscribers can tell an edited record from
                // an added one; finish runs only after the post.
                val bodyInfoEvent = BodyInfoEvent(it, isUpdateBodyInfo)
                EventBus.getDefault().post(bodyInfoEvent)

                finish()
            }
        }, { error ->
            Logger.log(
                TAG,
                "编辑孩子生长记录失败: errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
            )
        })
    }

    /**
     * 监听请求的状态
     */
    private fun handleDeleteState(resultState: ResultState<String>) {
        // The String returned on success is ignored: any success posts a DelBodyInfoEvent with no
        // payload and closes the screen.
        parseState(resultState, {
            val bodyInfoEvent = DelBodyInfoEvent()
            EventBus.getDefault().post(bodyInfoEvent)

            finish()
        }, { error ->
            Logger.log(TAG, "删除失败: errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
        })
    }


    override fun getLayoutId(): Int = R.layout.activity_update_body_info

    override fun initListener() {
        // Inside this block bodyInfo means the request view model's LiveData, not the activity's
        // bodyInfo field, because with() makes requestViewModel the receiver.
        with(requestViewModel) {
            // 保存成功到服务器
            bodyInfo.observe(this@UpdateBodyInfoActivity) {
                handleSaveState(it)
            }

            // 删除成功到服务器
            messageResult.observe(this@UpdateBodyInfoActivity) {
                handleDeleteState(it)
            }
        }
    }


    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.fitStatusBar(this, binding.topbarView)
        StatusBarUtils.fitNavigationBar(this, binding.saveTv)

        // The layout is bound to mViewModel before the fields below are set, so the prefilled
        // values appear in the inputs.
        binding.viewModel = mViewModel

        initView()

        // 初始化数据
        if (isUpdateBodyInfo) { // 编辑记录
            bodyInfo?.let {
                if (it.headCircumference > 0) {
                    mViewModel.headCircumference.set(it.headCircumference.toString())
                }
                if (it.height > 0) {
                    mViewModel.height.set(it.height.toString())
                }
                if (it.weight > 0) {
                    mViewModel.weight.set(it.weight.toString())
                }

                // 时间也要赋值
                selectedDate = it.recordTime ?: selectedDate
                // The display uses the yyyy年MM月dd日 form, which is the pattern the save path parses
                // back into yyyy-MM-dd.
                val formatDate =
                    TimeUtil.stringToString(it.recordTime, "yyyy-MM-dd", "yyyy年MM月dd日")
                mViewModel.date.set(formatDate)
            }
        } else { // 新增记录
            // A new record starts with today's date, and the save path parses the displayed text
            // with the yyyy年MM月dd日 pattern.
            mViewModel.date.set(
                TimeUtil.formatNow(
                    TimeUtil.FORMAT_YYYY_MM_DD_4
                )
            )
        }
    }


    private fun initView() {
        binding.topbarView.apply {
            setTitleStr(if (isUpdateBodyInfo) "修改生长记录" else "增加生长记录")
            // The back button closes the screen without saving.
            setListeners(this@UpdateBodyInfoActivity::finish)
        }

        binding.saveTv.setOnClickListener(this)
        binding.hintTv.setOnClickListener(this)

        binding.delTv.apply {
            // Delete is offered only when editing, since a new record has no id to delete.
            visibility = if (isUpdateBodyInfo) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setOnClickListener(this@UpdateBodyInfoActivity)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.saveTv) { // 保存按钮
            // Taps that come too quickly after the last one are dropped, so one press sends one
            // request.
            if (ClickUtils.isFastClick()) {
                return
            }

            // 三者都不填写提示错误
            if (mViewModel.height.get().isEmpty() &&
                mViewModel.weight.get().isEmpty() &&
                mViewModel.headCircumference.get().isEmpty()
            ) {
                // At least one of the three measurements must be filled in; each filled one is
                // then checked on its own.
                showTips("请输入宝宝的身高，体重或头围信息")
                return
            }

            // 非空校验，最小值校验，最大值校验
            if (mViewModel.height.get().isNotEmpty()) {
                // 校验身高数据
                if ((mViewModel.height.get().toDoubleOrNull() ?: 0.0) < 30 ||
                    mViewModel.height.get()
                        .toDouble() > 219
                ) {
                    showTips("请正确输入宝宝的身高信息")
                    return
                }
            }

            // Weight must lie in 0.5..149 inclusive; "0.4" is rejected, and non-numeric text fails
            // through the 0.0 fallback in the same way.
            if (mViewModel.weight.get().isNotEmpty()) {
                // 校验体重数据
                if ((mViewModel.weight.get().toDoubleOrNull() ?: 0.0) < 0.5 || mViewModel.weight
                        .get()
                        .toDouble() > 149
                ) {
                    showTips("请正确输入宝宝的体重信息")
                    return
                }
            }

            // Head circumference must lie in 20..69 inclusive; "70" is rejected.
            if (mViewModel.headCircumference.get().isNotEmpty()) {
                // 校验头围数据
                if ((mViewModel.headCircumference.get().toDoubleOrNull() ?: 0.0) < 20 || mViewModel.headCircumference.get()
                        .toDouble() > 69
                ) {
                    showTips("请正确输入宝宝的头围信息")
                    return
                }
            }

            Logger.log(
                TAG,
                "height: ${mViewModel.height.get()}, weight: ${mViewModel.weight
                    .get()}, headSize: ${mViewModel.headCircumference.get()}"
            )

            // An edit keeps the original id, babyId, userId and createTime, and replaces only the
            // measurements and the date; blank fields are sent as 0.0.
            if (isUpdateBodyInfo) {
                bodyInfo?.let {
                    requestViewModel.updateBodyInfo(
                        it.id,
                        it.babyId,
                        it.userId,
                        it.createTime,
                        mViewModel.height.get().toDoubleOrZero(),
                        mViewModel.weight.get().toDoubleOrZero(),
                        mViewModel.headCircumference.get().toDoubleOrZero(),
                        TimeUtil.stringToString(
                            mViewModel.date.get(),
                            "yyyy年MM月dd日", TimeUtil.FORMAT_YYYY_MM_DD
                        )
                    )
                }
            } else {
                // A new record takes its baby and user ids from the app-wide view model, with -1
                // for either one that is missing.
                requestViewModel.saveBodyInfo(
                    babyInfo?.id ?: -1,
                    AppProviders.getAppViewModel().userInfo.value?.id
                        ?: -1,
                    mViewModel.height.get().toDoubleOrZero(),
                    mViewModel.weight.get().toDoubleOrZero(),
                    mViewModel.headCircumference.get().toDoubleOrZero(),
                    TimeUtil.stringToString(
                        mViewModel.date.get(), "yyyy年MM月dd日",
                        TimeUtil.FORMAT_YYYY_MM_DD
                    )
                )
            }
        } else if (v == binding.hintTv) { // 日期栏
            if (ClickUtils.isFastClick()) {
                return
            }

            // Only the confirm callback changes the date, and only for a date that is not before
            // the birth date.
            showDatePicker()
        } else if (v == binding.delTv) { // 删除按钮
            if (ClickUtils.isFastClick()) {
                return
            }

            // Delete sends only the record id, and nothing happens when no record was passed in.
            bodyInfo?.let {
                requestViewModel.deleteBodyInfo(it.id)
            }
        }
    }

    /**
     * 初始化日期选择对话框
     */
    private fun showDatePicker() {
        // The dialog is built once and reused, so a default date set on a rejected pick stays in
        // effect for later openings.
        if (datePickerDialog == null) {
            datePickerDialog = DateSelectDialog(
                this,
                onConfirmListener = { year, monthOfYear, dayOfMonth ->
                    val selectDateStr = "$year-$monthOfYear-$dayOfMonth"
                    if (TimeUtil.isBefore(
                            selectDateStr,
                            babyInfo?.birthDate,
                            TimeUtil.FORMAT_YYYY_MM_DD
                        )
                    ) {
                        // 所选日期无效，恢复为上一次选定的日期
                        val calendar = TimeUtil.toCalendar(
                            TimeUtil.parseDate(selectedDate, TimeUtil.FORMAT_YYYY_MM_DD)
                        )

                        // Calendar.MONTH is zero-based, hence the +1: a March selectedDate gives
                        // MONTH 2 and a target month of 3.
                        val dateTarget = DateEntity.target(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                        // datePickerDialog is assigned before the dialog can be shown, so it is
                        // non-null when this listener runs.
                        datePickerDialog!!.setDefaultDate(dateTarget)

                        ToastUtils.show("时间必须在宝宝出生和今天之间，请重新输入")
                    } else {
                        // The display text uses the 年月日 form that the save path parses.
                        mViewModel.date.set("${year}年${monthOfYear}月${dayOfMonth}日")
                        // Only a date that passes the birth-date check is stored here, so a later
                        // rejected pick can roll back to it. The dialog pads month and day:
                        // March 5 gives "…-03-05".
                        selectedDate = "$year-$monthOfYear-$dayOfMonth"
                    }
                }
            )
        }

        datePickerDialog!!.show()
    }


    /**
     * 相当于Toast, 只提示, 不执行任何事情
     *
     * @param message 提示信息
     */
    private fun showTips(message: String) {
        // The button listener is empty, so the dialog only informs the user and nothing else
        // follows.
        CommonDialogManager.getInstance().showTitleSingleButtonDialog(
            this, "提示", message, "确定",
            listener = object : DialogTitleSingleButton.OnTitleSingleButtonClickListener {

                override fun onButtonClick(dialog: Dialog) {

                }
            }
        )
    }
}
