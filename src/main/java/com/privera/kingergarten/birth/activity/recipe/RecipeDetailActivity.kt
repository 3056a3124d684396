/*
 * Shows one recipe. setStatusBar wires the bar, binding and LoadSir wrapper and calls load, which
 * sends recipeId, the current user's id and recipeType. The success observer stores the returned
 * recipe id in detailId. Every later collect, cancel and comment navigation uses detailId rather
 * than recipeId, so each waits for a successful load.
 */
package com.privera.kingergarten.birth.activity.recipe

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.databinding.ActivityRecipeDetailBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestRecipeViewModel
import com.privera.kingergarten.birth.viewmodel.state.RecipeViewModel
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

/**
 * 食谱详情: the recipe's HTML, its comment count and collect button (collect type "1").
 * recipe_type 1 is a recipe of a list, any other an ingredient's own recipe.
 */
@Route(path = "/birth/RecipeDetailActivity")
class RecipeDetailActivity : BaseActivity<RecipeViewModel, ActivityRecipeDetailBinding>() {
    @Autowired(name = "recipe_id")
    @JvmField
    var recipeId = -1

    @Autowired(name = "recipe_name")
    @JvmField
    var recipeName: String = ""

    @Autowired(name = "recipe_type")
    @JvmField
    var recipeType = 0

    private val requestViewModel by viewModels<RequestRecipeViewModel>()
    private lateinit var loadSir: LoadService<Any>
    /**
     * Read afresh on each load, so a reload sends whichever user is held at that moment; -1 when
     * there is no user info.
     */
    private val currentUserId get() = AppProviders.appViewModel.userInfo.value?.id ?: -1

    /** The recipe's own id: collections and comments are kept under it. */
    private var detailId = -1

    override fun getLayoutId(): Int = R.layout.activity_recipe_detail

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topbarView.setTitleStr(recipeName)
        mDataBind.topbarView.setListeners({ finish() })
        mDataBind.handler = ClickHandler()
        mDataBind.viewModel = mViewModel
        // The retry lambda reads loadSir only on a later tap, after the assignment; it restores
        // the content view and then reloads.
        loadSir = setupLoadSir(mDataBind.frameLayout) {
            loadSir.showContentCallback()
            load()
        }
        load()
    }

    private fun load() = requestViewModel.loadRecipe(recipeId, currentUserId, recipeType)

    override fun initListener() {
        requestViewModel.recipeResult.observe(this) { state ->
            parseState(state, {
                loadSir.showSuccess()
                detailId = it.id
                // Here remark takes the description and content the count as text; checked mirrors
                // isCollect and count makes the counter visible.
                mViewModel.remark.set(it.description)
                mViewModel.content.set(it.num.toString())
                mViewModel.visibility.set(View.VISIBLE)
                mViewModel.checked.set(it.isCollect)
                mViewModel.count.set(View.VISIBLE)
            }, { loadSir.showErrorCallbackAndShow(it.errorMsg) })
        }
        // checked flips only once the server confirms, so a failed request leaves the button
        // unchanged and shows the error as a toast.
        requestViewModel.collectResult.observe(this) { state ->
            parseState(state, { mViewModel.checked.set(true) }, { ToastUtils.showToast(it.errorMsg) })
        }
        requestViewModel.cancelResult.observe(this) { state ->
            parseState(state, { mViewModel.checked.set(false) }, { ToastUtils.showToast(it.errorMsg) })
        }
        // A comment written or deleted changes the count.
        AppProviders.eventViewModel.commentEvent.observeInActivity(this) {
            // Reloads on a written or deleted comment, which also refreshes detailId and the
            // collect state.
            if (it == "releaseComment" || it == "delComment") load()
        }
    }

    inner class ClickHandler {
        fun onImageClick() {
            BirthShareDialog().show(supportFragmentManager, "share")
        }

        /**
         * onLeftClick opens the comment editor and onShareClick the comment list, both for this
         * recipe.
         */
        fun onLeftClick() = openComments("/birth/BirthReleaseCommentActivity")

        fun onShareClick() = openComments("/birth/BirthCommentActivity")

        fun onFavoriteClick() {
            // A detailId of -1 means no detail has loaded yet, so taps are ignored until the first
            // success; a fast repeat tap is dropped too.
            if (ClickUtils.isFastClick() || detailId == -1) return
            if (mViewModel.checked.get()) requestViewModel.cancelCollect(detailId) else requestViewModel.collectRecipe(detailId)
        }

        private fun openComments(path: String) {
            if (detailId == -1) return
            // Comment type 1 marks recipe comments.
            ARouter.getInstance().build(path).withInt("comment_type", 1).withInt("comment_id", detailId).navigation()
        }
    }
}
