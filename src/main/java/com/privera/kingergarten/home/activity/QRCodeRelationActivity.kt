/*
 * Shows a two-column grid of relations loaded through RequestRelationViewModel and lets the user
 * pick one before moving on to RelativesCallActivity. setStatusBar wires the load-state view, the
 * top bar, the next-step button and the grid, then starts the first load, and initListener's
 * observer turns each result into the empty state or the adapter's new data. A tap leaves exactly
 * one RelationBean checked and stores its value in inviteWho. The next-step button forwards that
 * value with the baby id, entry source and attention data this screen received. Any AttentionEvent
 * delivered on the main thread closes the screen.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleLoadError
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.QRRelationAdapter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.api.RelationBean
import com.privera.kingergarten.home.databinding.ActivityQRCodeRelationBinding
import com.privera.kingergarten.home.model.AttentionEvent
import com.privera.kingergarten.home.viewmodel.request.RequestRelationViewModel
import com.kingja.loadsir.core.LoadService
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关注，二维码相关亲戚列表
 */
@Route(path = "/home/QRCodeRelationActivity")
class QRCodeRelationActivity : BaseActivity<BaseViewModel, ActivityQRCodeRelationBinding>() {

    /**
     * Assigned in setStatusBar and read by the result observer, so setStatusBar must run before
     * any list result is delivered.
     */
    private lateinit var loadSir: LoadService<Any>

    /**
     * Inflated on the first getFooterView call and reused after that.
     */
    private var footerView: View? = null

    companion object {
        private const val TAG = "QRCodeRelationActivity"
    }

    /**
     * 关注，二维码进入时，宝宝ID
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId: Int = -1

    /**
     * 二维码从哪里进入
     */
    @JvmField
    @Autowired(name = "where_from")
    var whereFrom: String = ""

    /**
     * 二维码进入时的关注宝宝信息
     */
    @JvmField
    @Autowired(name = "attention_data")
    var attentionData: AttentionBabyInfoBean? = null

    private val viewModel: RequestRelationViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_q_r_code_relation
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Index of the checked item, -1 before any pick; each tap compares against it so that
     * re-tapping the same item does nothing.
     */
    private var checkedPosition = -1

    private val adapter: QRRelationAdapter by lazy { QRRelationAdapter() }

    /**
     * Inflates the footer layout only once, but resets its tip text, black colour and 18sp size on
     * every call, so each call returns the same view object.
     */
    private fun getFooterView(): View {
        if (footerView == null) {
            footerView = View.inflate(this, R.layout.common_view_home_refresh_foot, null)
        }
        footerView!!.findViewById<TextView>(R.id.footer_tips).also {
            it.text = "你是宝宝的"
            it.setTextColor(Color.BLACK)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        return footerView!!
    }

    private fun initRecyclerView() {
        mDataBind.recyclerView
            .setupRecyclerView(
                GridLayoutManager(this, 2, RecyclerView.VERTICAL, false),
                adapter
            )
            .addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    DensityUtils.dp2px(20f)
                )
            )
        // Items are cast to RelationBean, so the adapter must hold only that type or the tap
        // throws.
        adapter.setOnItemClickListener { adapter, _, position ->
            // 防止重复点击
            if (ClickUtils.isFastClick()) {
                // A tap that ClickUtils reports as too fast is dropped before any state changes.
                return@setOnItemClickListener
            }
            adapter.data.also { dataList ->
                (adapter.data[position] as RelationBean).also {
                    // return@also only leaves this block, so a tap on the already checked item
                    // changes nothing.
                    if (checkedPosition == position) {
                        return@also
                    }
                    // Clearing every flag before setting one keeps a single checked item; moving
                    // from position 0 to 3 unchecks 0, checks 3, and a full refresh redraws both
                    // cells.
                    dataList.forEach { data -> (data as RelationBean).isChecked = false }
                    it.isChecked = true
                    inviteWho = it.value
                    adapter.notifyDataSetChanged()
                    checkedPosition = position
                }
            }
        }
    }

    /**
     * Relation value sent as invite_who; it stays empty until the first tap, and while empty the
     * next-step button does nothing.
     */
    private var inviteWho = ""

    /**
     * Closes the screen for any AttentionEvent, even a null one, because the event's contents are
     * never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun attention(attentionEvent: AttentionEvent?) {
        finish()
    }

    override fun initListener() {
        viewModel.relationListResult.observe(this) {
            parseState(
                it,
                { list ->
                    val isEmpty = list.isNullOrEmpty()
                    // The empty state appears only when both the new list and the adapter's
                    // current data are empty; an empty result while items are shown goes to the
                    // else branch, clearing the grid but showing success.
                    val isDataEmpty = adapter.data == null || adapter.data.isEmpty()
                    if (isEmpty && isDataEmpty) {
                        loadSir.showEmptyCallback()
                    } else {
                        adapter.setNewInstance(list.toMutableList())
                        loadSir.showSuccess()
                    }
                },
                { error ->
                    error.handleLoadError(adapter, loadSir)
                    // Failures go to the shared load-error handler with the adapter and state
                    // view, and are logged with their code and message.
                    Logger.error(
                        TAG,
                        "获取亲戚列表失败，errorCode: ${error.errCode}, errorCode: ${error.errorMsg}"
                    )
                }
            )
        }
    }

    /**
     * All view setup happens here, and the first list request is sent only after the grid and its
     * click listener are in place.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // 界面状态管理者
        loadSir = mDataBind.nestedScrollView.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadRelationList()
        }
        mDataBind.topbarView.setListeners({
            finish()
        })
        mDataBind.nextStepText.setOnClickListener {
            // Nothing happens until a relation is picked; after that, the same keys this screen
            // was opened with carry the received extras onward.
            if (inviteWho.isNotEmpty()) {
                ARouter.getInstance()
                    .build("/home/RelativesCallActivity")
                    .withString("invite_who", inviteWho)
                    .withInt("baby_id", babyId)
                    .withString("where_from", whereFrom)
                    .withParcelable("attention_data", attentionData)
                    .navigation()
            }
        }
        initRecyclerView()
        viewModel.loadRelationList()
    }

}
