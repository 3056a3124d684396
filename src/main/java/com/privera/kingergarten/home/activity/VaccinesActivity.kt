/*
 * Shows one baby's vaccine records in a pull-to-refresh list, with load, empty and error states
 * around it. setStatusBar wires the load-state view, top bar, empty-text tap and list, then starts
 * a refresh. Each load result arrives through vaccineRecordResult and goes to handleResultState,
 * which sorts the entries, fills the adapter or picks a state view, and keeps the data for the add
 * screen. Shared events from eventViewModel and appViewModel can reload the records or close the
 * screen.
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.base.eventViewModel
import com.privera.kingergarten.common.base.ext.handleLoadError
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.VaccinesAdapter
import com.privera.kingergarten.home.api.VaccineListBean
import com.privera.kingergarten.home.databinding.ActivityVaccineBinding
import com.privera.kingergarten.home.viewmodel.request.RequestVaccinesViewModel
import com.chad.library.adapter.base.entity.node.BaseNode
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

@Route(path = "/home/VaccinesActivity")
class VaccinesActivity : BaseActivity<BaseViewModel, ActivityVaccineBinding>() {
    companion object{
        private const val TAG = "VaccinesActivity"
    }

    /** 婴儿 id */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId: Int = -1
    /** 婴儿生日 */
    @Autowired(name = "baby_birthdate")
    @JvmField
    var babyBirthdate: String? = null

    private val viewModel : RequestVaccinesViewModel by viewModels()
    /**
     * Built on first access, so it takes babyId and babyBirthdate as they are at that moment; a
     * null birthdate becomes an empty string.
     */
    private val adapter by lazy { VaccinesAdapter(babyId, babyBirthdate?:"") }
    private lateinit var loadSir: LoadService<*>
    /**
     * Set by each successful load, even one with no entry list; onAddClicked does nothing while it
     * is still null.
     */
    private var vaccinesData: VaccineListBean? = null

    override fun getLayoutId(): Int = R.layout.activity_vaccine

    override fun initListener() {
        viewModel.vaccineRecordResult.observe(this, Observer {
            handleResultState(it)
        })
        eventViewModel.refreshEvent.observe(this, Observer { isLoad ->
            onLoadTrigger(isLoad)
        })
        appViewModel.finishEvent.observe(this, Observer {
            onFinishTrigger(it)
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        // This block shows the content view and reloads the records; it refers to loadSir, which
        // this same call assigns, so it can only run after setupLoadSir has returned.
        loadSir = mDataBind.refreshLayout.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadVaccineRecord(babyId)
        }

        mDataBind.topbarView.apply {
            StatusBarUtils.fitStatusBar(this@VaccinesActivity, this)
            setListeners({
                finish()
            })
        }

        mDataBind.emptyText.apply {
            StatusBarUtils.fitStatusBar(this@VaccinesActivity, this)
            setOnClickListener {
                onAddClicked(it)
            }
        }

        setupListViews()

        // Comes after setupListViews so the refresh listener registered there already exists.
        mDataBind.refreshLayout.autoRefresh()
    }

    private fun handleResultState(resultState: ResultState<VaccineListBean?>) {
        // Ends the refresh indicator before the result is parsed, for both success and failure.
        mDataBind.refreshLayout.finishRefresh()
        parseState(resultState, { data->
            data?.let {
                try {
                    val jsonList = data.jsonText
                    // Sorts in place by seq, so entries with seq 3, 1, 2 show as 1, 2, 3; a list
                    // of zero or one entries is left as is.
                    if(jsonList != null && jsonList.size > 1){
                        jsonList.sortBy { it.seq }
                    }

                    vaccinesData = data

                    // With no entry list, rows already on screen stay; the empty view is shown
                    // only when the list has nothing in it.
                    if(jsonList == null){
                        if(adapter.data.isNullOrEmpty()) {
                            loadSir.showEmptyCallback()
                        }
                        return@let
                    }

                    // Reached only when jsonList is non-null; the adapter gets the same list that
                    // was just sorted.
                    loadSir.showSuccess()
                    @Suppress("UNCHECKED_CAST")
                    adapter.setNewInstance(data.jsonText as MutableList<BaseNode>)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            } ?: run {
                // Runs when the success result carries null data, with the same rule: the empty
                // view appears only if nothing is listed yet.
                if(adapter.data.isNullOrEmpty()) {
                    loadSir.showEmptyCallback()
                }
            }

        },{ error ->
            handleLoadError(error, adapter, loadSir)
            // Logs the error code and message after handleLoadError has updated the list and state
            // views.
            Logger.error(TAG, "获取疫苗信息失败: errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
        })
    }

    private fun onLoadTrigger(isLoad: Boolean){
        // A refresh event reloads only when it carries true.
        if(isLoad) {
            viewModel.loadVaccineRecord(babyId)
        }
    }

    private fun onFinishTrigger(isFinish: Boolean){
        if(isFinish){
            finish()
        }
    }

    private fun setupListViews() {
        // The first lambda reloads all records on pull-to-refresh; the second, for load-more, does
        // nothing.
        mDataBind.refreshLayout.setRefreshLoadMoreListeners({
            viewModel.loadVaccineRecord(babyId)
        }, {

        })
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this@VaccinesActivity),
            adapter)
    }

    private fun onAddClicked(view: View){
        // Passes the last loaded records and the baby id to the add screen.
        vaccinesData?.let {
            ARouter.getInstance()
                .build("/home/VaccinesAddListActivity")
                .withSerializable("vaccines_data_json", vaccinesData)
                .withInt("baby_id", babyId)
                .navigation()
        }
    }
}
