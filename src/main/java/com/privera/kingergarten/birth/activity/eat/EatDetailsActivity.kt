/*
 * Shows one food's detail. setStatusBar wires the title bar, data binding and a LoadSir wrapper,
 * then starts the first load. initListener maps each request result onto the CanEatViewModel
 * fields the layout binds. Collecting, cancelling and comments go through RequestCanEatViewModel,
 * and the collect state changes only after the server confirms.
 */
package com.privera.kingergarten.birth.activity.eat

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.databinding.ActivityEatDetailsBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestCanEatViewModel
import com.privera.kingergarten.birth.viewmodel.state.CanEatViewModel
import com.privera.kingergarten.birth.widget.BirthShareDialog
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.kingja.loadsir.core.LoadService

/** 能不能吃 detail: the food's HTML, its comment count and collect button (collect type "2"). */
@Route(path = "/birth/EatDetailsActivity")
class EatDetailsActivity : BaseActivity<CanEatViewModel, ActivityEatDetailsBinding>() {
    /**
     * Stays -1 when the launch carries no eat_id, and that -1 is still sent to every request.
     */
    @Autowired(name = "eat_id")
    @JvmField
    var eatId = -1

    @Autowired(name = "eat_name")
    @JvmField
    var eatName: String = ""

    private val requestViewModel by viewModels<RequestCanEatViewModel>()
    private lateinit var loadSir: LoadService<Any>

    override fun getLayoutId(): Int = R.layout.activity_eat_details

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topbarView.setTitleStr(eatName)
        mDataBind.topbarView.setListeners({ finish() })
        mDataBind.eatDetailsListener = EatDetailsListener()
        mDataBind.viewModel = mViewModel
        // The retry lambda reads loadSir only on a later tap, after this assignment has finished.
        // It switches back to the content view, then reloads.
        loadSir = setupLoadSir(mDataBind.frameContainer) {
            loadSir.showContentCallback()
            requestViewModel.loadEatDetail(eatId)
        }
        requestViewModel.loadEatDetail(eatId)
    }

    override fun initListener() {
        requestViewModel.getDetailResult().observe(this) { state ->
            parseState(state, {
                loadSir.showSuccess()
                // content takes the recipe description and remark the comment count as text. A
                // userCollect of 1 marks the button selected; any other value leaves it clear.
                mViewModel.content.set(it.recipe.description)
                mViewModel.remark.set(it.count.toString())
                mViewModel.visibility.set(View.VISIBLE)
                mViewModel.selected.set(it.userCollect == 1)
            }, { loadSir.showErrorCallbackAndShow(it.errorMsg) })
        }
        requestViewModel.getCollectResult().observe(this) { state ->
            parseState(state, { mViewModel.selected.set(true) }, { ToastUtils.showToast(it.errorMsg) })
        }
        requestViewModel.getCancelResult().observe(this) { state ->
            parseState(state, { mViewModel.selected.set(false) }, { ToastUtils.showToast(it.errorMsg) })
        }
        // Writing or deleting a comment elsewhere reloads the whole detail, so the count stays
        // current.
        AppProviders.eventViewModel.commentEvent.observeInActivity(this) {
            if (it == "releaseComment" || it == "delComment") requestViewModel.loadEatDetail(eatId)
        }
    }

    inner class EatDetailsListener {
        fun onMenuClick() {
            BirthShareDialog().show(supportFragmentManager, "share")
        }

        fun onTextButtonClick() = openComments("/birth/BirthReleaseCommentActivity")

        fun onLayoutClick() = openComments("/birth/BirthCommentActivity")

        fun onSelectableButtonClick() {
            if (ClickUtils.isFastClick()) return
            // The request follows the current selected state, and selected flips only in the
            // collect or cancel observers. A failed request therefore leaves the button as it was
            // and shows a toast.
            if (mViewModel.selected.get()) requestViewModel.cancelEat(eatId) else requestViewModel.collectEat(eatId)
        }

        private fun openComments(path: String) {
            // Comment type 2 marks this page's comments; the id is the eat_id received.
            ARouter.getInstance().build(path).withInt("comment_type", 2).withInt("comment_id", eatId).navigation()
        }
    }
}
