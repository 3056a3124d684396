/*
 * Shows one baby's feeding records for the date held in date, which starts as today and is
 * replaced by loadRecordsByDate. Each reload calls loadFoodRecordList with babyId and that date.
 * The observer on getFoodRecordList then refills the shared records list through the adapter or
 * shows the error message. The tap handler maps a record's type to a route and opens it with the
 * baby and the record.
 */
package com.privera.kingergarten.birth.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.FoodRecordListAdapter
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.birth.databinding.BirthFragmentFeedingRecordLayoutBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestFoodRecordVIewModel
import com.privera.kingergarten.birth.widget.TimeAxisItemDecoration
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.api.AttentionBabyInfoBean

/**
 * One day of the feeding timeline: the baby's records of [date] on a time axis; a tap opens the
 * record's screen in edit mode.
 */
class FeedingRecordFragment : BaseFragment<BaseViewModel, BirthFragmentFeedingRecordLayoutBinding>() {
    private val requestViewModel: RequestFoodRecordVIewModel by viewModels()
    private val records = mutableListOf<BirthFoodRecordBean>()
    private val adapter by lazy { FoodRecordListAdapter(records) }
    /**
     * Formatted with DateUtils.FORMAT_DATE_DASH, this is the date a first lazy load asks for
     * unless loadRecordsByDate changed it first.
     */
    private var date = DateUtils.formatNow(DateUtils.FORMAT_DATE_DASH)

    /**
     * Read from the arguments on each use, and -1 when the arguments or the key are missing.
     */
    private val babyId get() = arguments?.getInt("baby_id", -1) ?: -1

    override fun getLayoutId(): Int = R.layout.birth_fragment_feeding_record_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(context)
        // The decoration reads the adapter's own list, which setList refills in place.
        mDataBind.recyclerView.addItemDecoration(TimeAxisItemDecoration(requireContext(), records))
        mDataBind.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (!ClickUtils.isFastClick()) openRecord(records[position])
        }
    }

    override fun createObserver() {
        requestViewModel.getFoodRecordList().observe(viewLifecycleOwner) {
            // A failure leaves the current list on screen and only shows the toast.
            if (it.isSuccess) adapter.setList(it.listData) else ToastUtils.showToast(it.errMessage)
        }
    }

    override fun lazyLoadData() = reloadRecords(0)

    /** Shows the records of [date] (yyyy-MM-dd). */
    fun loadRecordsByDate(date: String) {
        this.date = date
        // Before the view exists only the date is kept, and the reload is left to lazyLoadData,
        // which reads the stored date.
        if (view != null) reloadRecords(0)
    }

    fun reloadRecords(page: Int) {
        requestViewModel.loadFoodRecordList(babyId, date)
    }

    fun onRecordDeleted() = reloadRecords(0)

    private fun openRecord(record: BirthFoodRecordBean) {
        // Types "1" to "4" each pick a route, and any other type returns without opening anything.
        val path = when (record.type) {
            "1" -> "/birth/MilkActivity"
            "2" -> "/birth/AssistFoodActivity"
            "3" -> "/birth/ReplaceBabyClothingActivity"
            "4" -> "/birth/SleepActivity"
            else -> return
        }
        // is_update is true, and the record goes under "record_date" along with the babyInfo from
        // this fragment's arguments.
        ARouter.getInstance().build(path)
            .withInt("baby_id", babyId)
            .withBoolean("is_update", true)
            .withParcelable("babyInfo_data", arguments?.getParcelable<AttentionBabyInfoBean>("babyInfo_data"))
            .withSerializable("record_date", record)
            .navigation()
    }

    companion object {
        fun newInstance(babyId: Int, babyInfo: AttentionBabyInfoBean?) = FeedingRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("baby_id", babyId)
                putParcelable("babyInfo_data", babyInfo)
            }
        }
    }
}
