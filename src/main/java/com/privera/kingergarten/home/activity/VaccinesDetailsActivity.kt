/*
 * Shows one vaccine record received through the router and lets the user change its inoculation
 * date and submit it. The router's injector fills the @Autowired fields. setStatusBar then copies
 * the record into the mViewModel observable fields that the layout binds to. ClickProxy handles
 * the layout clicks. Leaving the screen by back press or the top bar compares those fields with
 * the record and either closes directly or writes them back and calls updateVaccineState. The
 * submitResult observer closes the screen after a successful response.
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.parseDate
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.framework.utils.toCalendar
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.VaccineChildBean
import com.privera.kingergarten.home.databinding.ActivityVaccinesDetailsBinding
import com.privera.kingergarten.home.viewmodel.request.RequestVaccinesViewModel
import com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel
import com.privera.kingergarten.home.widget.DateSelectDialog
import java.util.Calendar
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/home/VaccinesDetailsActivity")
class VaccinesDetailsActivity :
    BaseActivity<VaccinesViewModel, ActivityVaccinesDetailsBinding>() {

    /**
     * Filled from the intent extra "vaccines_data"; while null, no fields are seeded and both
     * submit paths do nothing.
     */
    @Autowired(name = "vaccines_data")
    @JvmField
    var vaccinesData: VaccineChildBean? = null

    /**
     * Parsed with the pattern yyyy-MM-dd to give the picker's start date; null is turned into an
     * empty string before parsing.
     */
    @Autowired(name = "baby_birthdate")
    @JvmField
    var babyBirthdate: String? = null

    /**
     * Built on the first picker request and then reused, so its start and default dates stay fixed
     * from that moment.
     */
    private var dateDialog: DateSelectDialog? = null

    /**
     * The key spelled "vaccinest_position" must match the injector; the value stays -1 when the
     * extra is absent.
     */
    @Autowired(name = "vaccinest_position")
    @JvmField
    var vaccinePosition: Int = -1

    /**
     * Sent with every update request; stays -1 when the extra is absent.
     */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId: Int = -1

    private val requestViewModel: RequestVaccinesViewModel by viewModels()

    inner class ClickProxy {
        fun onBackClick() {
            showDatePicker()
        }

        // Copies the edited state and date into the record and sends it through patchVaccineState,
        // not updateVaccineState.
        fun onSubmitClick() {
            //防止重复点击
            if (ClickUtils.isFastClick()) return
            vaccinesData?.let {
                it.state = mViewModel.state().get()
                it.inoculationDate = mViewModel.inoculationDate().get()
                requestViewModel.patchVaccineState(babyId, it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_vaccines_details

    /**
     * Only an unchanged state and date close the screen here; otherwise the screen closes later
     * from the submitResult observer.
     */
    override fun onBackPressed() {
        //状态和接种日期都未修改时直接返回，否则先提交修改
        if (mViewModel.state().get() == vaccinesData?.state &&
            mViewModel.inoculationDate().get() == vaccinesData?.inoculationDate) {
            super.onBackPressed()
        } else {
            vaccinesData?.state = mViewModel.state().get()
            vaccinesData?.inoculationDate = mViewModel.inoculationDate().get()
            submitVaccine()
        }
    }

    override fun initListener() {
        // On success with non-null data, posts true on the shared vaccineUpdateEvent and finishes.
        // Null data leaves the screen open. An error shows a toast and logs its code and message.
        requestViewModel.submitResult.observe(this) {
            parseState(it, onSuccess = { data ->
                data?.let {
                    AppProviders.eventViewModel.vaccineUpdateEvent().postValue(true)
                    finish()
                }
            }, onError = { error ->
                ToastUtils.showShort(error.errorMsg)
                Logger.error(TAG, "修改疫苗失败, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
            })
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        val topbarView = getBinding().topbarView
        StatusBarUtils.fitStatusBar(this, topbarView)
        // Mirrors onBackPressed, but calls finish() directly when nothing changed.
        topbarView.setListeners({
            if (mViewModel.state().get() == vaccinesData?.state &&
                mViewModel.inoculationDate().get() == vaccinesData?.inoculationDate) {
                finish()
            } else {
                vaccinesData?.state = mViewModel.state().get()
                vaccinesData?.inoculationDate = mViewModel.inoculationDate().get()
                submitVaccine()
            }
        })
        getBinding().viewModel = mViewModel
        getBinding().clickHandler = ClickProxy()

        // Seeds the bound fields from the record. notInoculated is true only when the state equals
        // exactly "未接种".
        vaccinesData?.let {
            getBinding().topbarView.setTitleStr(it.name)
            mViewModel.info().set(it.info)
            mViewModel.name().set(it.name)
            mViewModel.inoculationDate().set(it.inoculationDate)
            mViewModel.state().set(it.state)
            mViewModel.notInoculated().set(it.state == "未接种")
        }
    }

    private fun showDatePicker() {
        if (dateDialog == null) {
            val calendar: Calendar = babyBirthdate
                .orEmpty()
                .parseDate("yyyy-MM-dd")
                .toCalendar()
            // Calendar.MONTH is zero-based, hence the +1. For example, a birthdate of 2020-03-15
            // gives MONTH 2 and target(2020, 3, 15).
            val initialStartDate = DateEntity.target(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Null when the date is null or empty. Otherwise it parses the same 年/月/日 form that
            // the callback below writes.
            val initialEndData = vaccinesData?.inoculationDate?.isEmpty().takeIf { it == false }?.let {
                vaccinesData?.inoculationDate.orEmpty()
                    .parseDate("yyyy年MM月dd日")
                    .toCalendar()
                    .let { cal ->
                        DateEntity.target(
                            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)
                        )
                    }
            }
            dateDialog = DateSelectDialog(
                this,
                isBack = true,
                startValue = initialStartDate,
                defaultValue = initialEndData
            ) { startYear, startMonth, startDay ->
                val startTimeMsg = buildString {
                    append(startYear).append("年")
                    append(startMonth).append("月")
                    append(startDay).append("日")
                }
                mViewModel.inoculationDate().set(startTimeMsg)
            }
        }
        // Non-null here because the branch above assigns it on first use.
        dateDialog!!.show()
    }

    /**
     * Does nothing when the record is null. Otherwise it sends the record, already updated by the
     * caller, with babyId.
     */
    private fun submitVaccine() {
        vaccinesData?.let {
            //请求修改网络接口
            requestViewModel.updateVaccineState(babyId, it)
        }
    }

    companion object {
        private const val TAG = "VaccinesDetailsActivity"
    }

}
