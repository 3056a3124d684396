/*
 * Shows the saved addresses in a list with loading, empty and error pages, and opens the edit page
 * for a tapped row or a blank page for a new address. setStatusBar builds the LoadSir wrapper,
 * click handler and list, then asks the view model for the list; the observer set in initListener
 * fills the adapter from the result. The @Subscribe handler reloads on "add" or "update" events,
 * but on "del" removes only the row last tapped, which is tracked in selectedPosition.
 */
package com.privera.kingergarten.mall.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.AddressAdapter
import model.AddressBean
import com.privera.kingergarten.mall.databinding.ActivityAddressBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestAddressViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *<pre>
 *     desc        : 选择地址
 *</pre>
 */
@Route(path = "/mall/AddressActivity")
class AddressActivity : BaseActivity<BaseViewModel, ActivityAddressBinding>() {

    companion object {
        private const val logTag = "AddressActivity"
    }

    //默认地址list自适应适配器
    private val adapter: AddressAdapter by lazy { AddressAdapter() }

    //通过viewmodels懒加载一个请求实体类
    private val viewModel: RequestAddressViewModel by viewModels()

    /**
     * Assigned only in setStatusBar, so the observer and the event handler must not use it before
     * that runs.
     */
    private lateinit var loadSir: LoadService<Any>

    //当前点击的地址下标
    private var selectedPosition = -1

    override fun isSwipeEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_address

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAddress(state: String) {
        when (state) {
            "add", "update" -> viewModel.loadAddressList()
            "del" -> {
                // A value of -1 means no row has been tapped yet, so a delete event is ignored.
                if (selectedPosition == -1) {
                    return
                }
                // Removes just the tapped row from the adapter data and animates it out, without
                // asking for the list again.
                adapter.data.removeAt(selectedPosition)
                adapter.notifyItemRemoved(selectedPosition)
                // When the last row is deleted, the empty page replaces the list.
                if (adapter.data.isEmpty()) {
                    loadSir.showEmptyCallback()
                }
            }
        }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        //给状态栏也变个颜色
        StatusBarUtils.setColor(this, Color.parseColor("#D9D9D9"))
        //初始化loadsir
        loadSir = setupLoadSir(mDataBind.smartRefresh) {
            // The retry action shows the content page again, then repeats the same list request.
            loadSir.showContentCallback()
            viewModel.loadAddressList()
        }
        //设置点击事件
        mDataBind.listener = ClickHandler()
        //初始化RecyclerView
        initRecyclerView()
        //加载地址列表
        viewModel.loadAddressList()
    }

    /** 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter)
            .addItemDecoration(
                DividerItemDecoration(DensityUtils.dp2px(10f).toFloat())
            )

        // Taps on a row and on a row's child views both go to onItemClick, so both open the same
        // edit page.
        adapter.setOnItemClickListener { adapter, view, i ->
            onItemClick(adapter, view, i)
        }
        // The edit icon (item_edit_iv) opens the same edit page as the row.
        adapter.setOnItemChildClickListener { adapter, view, i -> onItemClick(adapter, view, i) }
    }

    override fun initListener() {
        //请求返回数据
        viewModel.addressList.observe(this) { resultState ->
            parseState(resultState, { list ->
                if (list.isNotEmpty()) {
                    // A mutable copy is handed to the adapter, so the later removeAt in
                    // refreshAddress can change it.
                    loadSir.showSuccess()
                    adapter.setNewInstance(list.toMutableList())
                } else {
                    // The empty page is shown, but the adapter keeps whatever rows it held before.
                    loadSir.showEmptyCallback()
                }
            }, { error ->
                loadSir.showErrorCallbackAndShow(error.errorMsg)
                // The failure's code and message are logged under logTag, next to the error page.
                Logger.e(
                    logTag,
                    "findAllAddress failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                )
            })
        }
    }

    /**
     * RecyclerView点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before navigating, so that a "del" event sent back from the edit page removes
        // this row.
        selectedPosition = position
        //更新地址
        val bean = adapter.data[position] as AddressBean
        // is_update true and the tapped bean tell the edit page to change an existing address; the
        // add path sends false and no bean.
        ARouter.getInstance().build("/mall/UpdateAddressActivity")
            .withBoolean("is_update", true)
            .withSerializable("update_bean", bean)
            .navigation()
    }

    /**
     * 设置点击事件
     */
    inner class ClickHandler {

        fun onBackClick() {
            // Closes this screen only; no result is passed back.
            finish()
        }

        /*** 添加地址
         */
        fun onAddClick() {
            // No bean is attached here, so the edit page gets only is_update set to false.
            ARouter.getInstance().build("/mall/UpdateAddressActivity")
                .withBoolean("is_update", false)
                .navigation()
        }
    }
}
