/*
 * Shows one encyclopedia article. setStatusBar wires the title bar, the collect-list menu, the
 * comment bar and a LoadSir wrapper, then loads the article for the current user. initListener
 * keeps the last loaded article in bean and mirrors its collect flag onto the collect view, so a
 * tap knows whether to collect or cancel.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import bean.EncyclopediaBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.databinding.ActivityEncyclopediaDetailBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestEncyclopediaViewModel
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.kingja.loadsir.core.LoadService

/** An encyclopedia article: its HTML, the comment bar and the collect button (collect type "3"). */
@Route(path = "/birth/EncyclopediaDetailActivity")
class EncyclopediaDetailActivity : BaseActivity<BaseViewModel, ActivityEncyclopediaDetailBinding>() {
    @Autowired(name = "encyclopedia_id")
    @JvmField
    var encyclopediaId = -1

    private val requestViewModel by ViewModelLazy(
        RequestEncyclopediaViewModel::class, ViewModelStoreProvider(this), DefaultViewModelFactoryProvider(this)
    )
    private lateinit var loadSir: LoadService<Any>
    /**
     * Null until the first successful load. getBean hands it out, and a successful collect updates
     * its flag in place.
     */
    private var bean: EncyclopediaBean? = null

    override fun getLayoutId(): Int = R.layout.activity_encyclopedia_detail

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topbarView.setListeners({ finish() })
        // Opens the collect list with type 3, the type this page collects under.
        mDataBind.menuIv.setOnClickListener { ARouter.getInstance().build("/birth/CollectActivity").withInt("collect_type", 3).navigation() }
        mDataBind.commentEditview.commentTv.setOnClickListener {
            ARouter.getInstance().build("/birth/BirthCommentActivity")
                .withInt("comment_type", 3).withInt("comment_id", encyclopediaId).navigation()
        }
        mDataBind.commentEditview.collectView.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // With no article loaded yet, bean is null and the tap always sends a collect request.
            // Both calls use encyclopediaId, not an id from the response.
            if (bean?.collect == true) requestViewModel.cancelCollect(encyclopediaId) else requestViewModel.collect(encyclopediaId)
        }
        loadSir = setupLoadSir(mDataBind.frameLayout) {
            loadSir.showContentCallback()
            load()
        }
        load()
    }

    /**
     * Sends -1 as the user id when no user is available.
     */
    private fun load() = requestViewModel.loadDetail(encyclopediaId, UserInfoProvider.invoke()?.id ?: -1)

    override fun initListener() {
        requestViewModel.detail.observe(this) { state ->
            parseState(state, {
                bean = it
                loadSir.showSuccess()
                mDataBind.group.visibility = View.VISIBLE
                mDataBind.topbarView.setTitleStr(it.title ?: "")
                mDataBind.kingerWebView.loadHtmlBody(it.content ?: "")
                mDataBind.commentEditview.collectView.isSelected = it.collect
            }, {
                // Hides the group view on failure so the article's views do not show beside the
                // error state.
                mDataBind.group.visibility = View.GONE
                loadSir.showErrorCallbackAndShow(it.errorMsg)
            })
        }
        requestViewModel.collectResult.observe(this) { state ->
            parseState(state, {
                // The local flag changes with the view, so the next tap cancels instead of
                // collecting again.
                bean?.collect = true
                mDataBind.commentEditview.collectView.isSelected = true
            }, { ToastUtils.showToast(it.errorMsg) })
        }
        requestViewModel.cancelCollectResult.observe(this) { state ->
            parseState(state, UnCollectCallback(this), CancelCollectErrorHandler)
        }
    }

    companion object {
        fun getBean(activity: EncyclopediaDetailActivity): EncyclopediaBean? = activity.bean
    }
}
