/*
 * Shows the current user's babies in a list. Tapping a baby acts on that baby according to the
 * title of the injected fragment data. setStatusBar builds the LoadSir wrapper, the header and the
 * list, then sends the first request. Results come back through the view model's LiveData, which
 * initListener observes, and go to the adapter and the load state together. A login event or a
 * retry from the load-state view sends the same request again with the current user id, or -1 when
 * there is no user.
 */
package com.privera.kingergarten.birth.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.BabyListAdapter
import com.privera.kingergarten.birth.bean.BirthFragmentBean
import com.privera.kingergarten.birth.databinding.ActivityBabyListBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestBabyViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListLoadResult
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.api.IHomeService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.JvmField

/**
 * Navigation uses this route path to open the screen, and the two Autowired fields below are
 * filled from that navigation's extras.
 */
@Route(path = "/birth/BabyListActivity")
class BabyListActivity : BaseActivity<BaseViewModel, ActivityBabyListBinding>() {

    /**
     * Read on each access, so a user who logs in while the screen is open is seen here.
     */
    private val userInfo: UserInfo? get() = AppProviders.getInstance().userInfo.value
    private val requestViewModel by viewModels<RequestBabyViewModel>()
    private val adapter: BabyListAdapter by lazy { BabyListAdapter() }
    /**
     * Assigned in setStatusBar, and the result observer and the retry lambda both read it; any
     * read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loadSir: LoadService<Any>

    @JvmField
    @Autowired(name = "fragment_data")
    var fragmentData: BirthFragmentBean? = null

    @JvmField
    @Autowired(name = "title_name")
    var titleName: String = ""

    override fun layoutId(): Int = R.layout.activity_baby_list

    override fun initListener() {
        // Every load result, whether data, empty or error, goes through handleListLoadResult,
        // which updates both the adapter and loadSir.
        requestViewModel.babyInfoLiveData.observe(this) { resultState ->
            handleListLoadResult(resultState, adapter, loadSir)
        }

        AppProviders.getInstance().loginState.observeInActivity(this) { login ->
            if (login) {
                // Only a true login state triggers a reload; a false state leaves the current list
                // as it is.
                requestViewModel.loadBabyInfo(userInfo?.id ?: -1)
            }
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // setupLoadSir wraps the recycler view, and this block is the retry action: it shows the
        // content again and repeats the request.
        loadSir = setupLoadSir(mDataBind.recyclerView) {
            loadSir.showContentCallback()
            requestViewModel.loadBabyInfo(userInfo?.id ?: -1)
        }

        val headerView = mDataBind.topbarView
        headerView.setTitleStr(titleName)
        // Passing finish as the header listener lets the header close the screen.
        headerView.setListeners(this::finish)

        initRecyclerView()

        // This is the first load; with no logged-in user it requests id -1.
        requestViewModel.loadBabyInfo(userInfo?.id ?: -1)
    }

    /**
     * 初始化列表和点击事件
     */
    private fun initRecyclerView() {
        //初始化 recyclerView
        val recyclerView = mDataBind.recyclerView
        recyclerView.setupRecyclerView(
            LinearLayoutManager(this), adapter
        ).apply {
            // The divider starts 75 dp in from the left edge, converted to pixels for this
            // screen's density.
            addItemDecoration(
                DividerItemDecoration(
                    leftMargin = DensityUtils.dp2px(this.context, 75f).toFloat(),
                    color = this.resources.getColor(R.color.course_color_1A666666),
                )
            )
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                itemView: View,
                position: Int
            ) {
                // The cast assumes every adapter item is an AttentionBabyInfoBean; any other type
                // throws ClassCastException.
                val item = quickAdapter.data[position] as AttentionBabyInfoBean
                fragmentData?.let {
                    // Only these three titles are handled, and any other title makes the tap do
                    // nothing.
                    when (it.title) {
                        "身高体重" -> {
                            // The home service is looked up by route on every tap rather than kept
                            // in a field.
                            val service =
                                ARouter.getInstance().build("/home/service").navigation() as IHomeService
                            // Removes attention for the tapped baby by id and sex, then closes at
                            // once without waiting for any result.
                            service.removeAttention(item.babyId, item.sex)
                            finish()
                        }
                        "疫苗接种" -> {
                            val service =
                                ARouter.getInstance().build("/home/service").navigation() as IHomeService
                            // Adds attention with the tapped baby's id and birth date, then closes
                            // at once.
                            service.addAttention(item.babyId, item.birthDate)
                            finish()
                        }
                        "喂养记录" -> {
                            // The activity closes only from the callback's onArrival, so it stays open
                            // until navigation reaches onArrival.
                            ARouter.getInstance().build(it.router)
                                .withInt("baby_id", item.babyId)
                                .withParcelable("babyInfo_data", item)
                                .navigation(
                                    this@BabyListActivity,
                                    object : NavCallback() {
                                        override fun onArrival(postcard: Postcard?) {
                                            finish()
                                        }
                                    }
                                )
                        }
                    }
                }
            }
        })
    }

}
