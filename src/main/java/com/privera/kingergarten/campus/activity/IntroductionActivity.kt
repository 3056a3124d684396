/*
 * Shows a school's introduction (title, description and a slideshow banner) and lets the user
 * publish or edit it through a dialog. setStatusBar binds the layout, pads the top bar and
 * requests the introduction for the current child's schoolId. initListener observes the request
 * view model's introduction, add and update results, plus the app-wide relation-change event. A
 * successful introduction result caches the bean and rebuilds bannerList and imageList from its
 * comma-separated slideshow; the edit dialog reads that cache for its initial text and images. A
 * successful add or update and a true relation-change event each request the introduction again.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.campus.bean.IntroductionBean
import com.privera.kingergarten.campus.databinding.ActivityIntroductionBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestIntroductionViewModel
import com.privera.kingergarten.campus.viewmodel.state.IntroductionViewModel
import com.privera.kingergarten.campus.widget.IntroductionDialog
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.navigateToLoginIfNeeded
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.ext.handleState
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

/**
 * 学校简介页面
 */
@Route(path = "/campus/IntroductionAcitivty")
class IntroductionActivity :
    BaseActivity<IntroductionViewModel, ActivityIntroductionBinding>() {

    /**
     * Holds introductionResult, addResult and updateResult, observed in initListener; it is
     * separate from stateViewModel, which the layout binds to.
     */
    private val viewModel: RequestIntroductionViewModel by viewModels()
    /**
     * Read on each access, so a reload after the app-wide user or child changes uses the current
     * schoolId.
     */
    private val userInfo: UserInfo? get() = AppProviders.appViewModel.userInfo.value
    /**
     * Also read on each access; when no child is set, a null schoolId is passed to every
     * introduction request.
     */
    private val childInfo: ChildInfo? get() = AppProviders.appViewModel.childInfo.value

    /**
     * Assigned in setStatusBar and used by handleIntroductionResult to switch between success,
     * empty and error views, so it must be set before the first introduction result is delivered.
     */
    private lateinit var loadSir: LoadService<Any>
    /**
     * Kept in a field so the dialog's confirm callback can read the dialog's sortable data at the
     * moment of submission.
     */
    private var dialog: IntroductionDialog? = null

    /**
     * Both lists are cleared and refilled together on each non-null introduction; bannerList goes
     * to the banner and imageList seeds the edit dialog's images.
     */
    private val bannerList = ArrayList<CampusBannerBean>()
    private val imageList = ArrayList<String>()

    /**
     * Last non-null introduction; its title, description and id prefill the dialog and identify
     * the record to update, and a later empty result leaves it unchanged.
     */
    private var introduction: IntroductionBean? = null

    companion object {
        private const val TAG = "IntroductionActivity"
    }

    override fun getLayoutId(): Int = R.layout.activity_introduction


    /**
     * The banner's auto loop is stopped here and in onPause and started in onResume, so it only
     * cycles while the page is resumed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.banner.stopAutoLoop()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stopAutoLoop()
    }

    override fun onResume() {
        super.onResume()
        binding.banner.startAutoLoop()
    }

    override fun initListener() {
        super.initListener()
        viewModel.introductionResult.observe(this, { handleIntroductionResult(it) })
        viewModel.addResult.observe(this, { handleAddResult(it) })
        viewModel.updateResult.observe(this, { handleUpdateResult(it) })
        // Forwards the app-wide relation change so the introduction can be reloaded for the
        // current child.
        AppProviders.appViewModel.relationChangeEvent.observeInActivity(this) {
            handleRelationChanged(it)
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        loadSir = setupLoadSir(binding.nest) {

        }

        binding.vm = stateViewModel
        binding.click = ClickHandler()
        initStatusBar()

        if ("relation" == "teacher") {
            stateViewModel.progressVisibility.set(if (userInfo?.loginType == "gardenLeader") View.VISIBLE else View.GONE)
        } else {
            stateViewModel.progressVisibility.set(View.GONE)
        }

        // First load of the introduction.
        viewModel.requestIntroduction("relation", childInfo?.schoolId)
    }

    /**
     * 处理 学校简介请求 结果
     */
    private fun handleIntroductionResult(resultState: ResultState<IntroductionBean?>) {
        // handleState sends successful data to the first block, failures to the second, and the
        // login case to onLogin; successful but null data falls to the run block.
        handleState(resultState, {
            loadSir.showSuccess()
            it?.let {
                if ("relation" == "teacher") {
                    if (userInfo?.loginType == "gardenLeader") {
                        stateViewModel.progressVisibility.set(View.GONE)
                        stateViewModel.emptyVisibility.set(View.VISIBLE)
                    }
                }

                introduction = it
                // Clearing before refilling keeps banners and dialog images from piling up across
                // reloads.
                bannerList.clear()
                imageList.clear()
                // Example: "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg"; the empty entry is
                // skipped, leaving two banners and two images, and an empty slideshow adds none.
                it.slideshow.split(",").forEach { url ->
                    if (url.isNotEmpty()) {
                        // Each banner copies createTime, schoolId and title from the introduction,
                        // with fixed values 1 and "" for the other two fields.
                        bannerList.add(
                            CampusBannerBean(
                                it.createTime,
                                1,
                                "",
                                it.schoolId,
                                it.title,
                                url
                            )
                        )
                        imageList.add(url)
                    }
                }
                binding.banner.setBannerData(bannerList)
                stateViewModel.introTitle.set(it.title)
                stateViewModel.introContent.set(it.description)
            } ?: run {
                // Null data shows the empty view; the cached introduction and the banner data from
                // an earlier load are kept.
                loadSir.showEmptyCallback()
                if ("relation" == "teacher") {
                    if (userInfo?.loginType == "gardenLeader") {
                        stateViewModel.progressVisibility.set(View.VISIBLE)
                        stateViewModel.emptyVisibility.set(View.GONE)
                    }
                }
            }
        }, { error ->
            loadSir.showErrorCallbackAndShow(error.errorMsg)
            // The error appears both on the load view and as a toast, then is logged with its
            // code.
            ToastUtils.show(error.errorMsg)
            Logger.error(TAG, "requestIntroduction failed, errCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
        }, onLogin = { loadSir.showErrorCallbackAndShow(it) })
    }


    /**
     * 处理 发布简介请求 结果
     */
    private fun handleAddResult(resultState: ResultState<String>) {
        // On success the returned message is toasted and the introduction is reloaded so the page
        // shows the new content.
        parseState(resultState, {
            ToastUtils.show(it)
            viewModel.requestIntroduction("relation", childInfo?.schoolId)
        }, { error ->
            ToastUtils.show(error.errorMsg)
            Logger.error(TAG, "add failed, errCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
        })
    }

    /**
     * 处理 编辑简介请求 结果
     */
    private fun handleUpdateResult(resultState: ResultState<String>) {
        parseState(resultState, {
            ToastUtils.show(it)
            viewModel.requestIntroduction("relation", childInfo?.schoolId)
        }, { error ->
            ToastUtils.show(error.errorMsg)
            Logger.error(TAG, "update failed, errCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
        })
    }

    /**
     * 事件为 true 时重新请求学校简介
     */
    private fun handleRelationChanged(relationChanged: Boolean) {
        // A false event is ignored; only true triggers a reload.
        if (relationChanged) {
            viewModel.requestIntroduction("relation", childInfo?.schoolId)
        }
    }

    private fun initStatusBar() {
        // Top padding equal to the status bar height keeps the top layout below the status bar.
        binding.topLayout
            .setPadding(0, StatusBarUtils.getStatusBarHeight(this@IntroductionActivity), 0, 0)
    }

    /**
     * 显示编辑弹窗
     * @param [isRelease] true: 发布状态, else 编辑状态
     * @param [title] 标题
     */
    private fun showEditDialog(isRelease: Boolean, title: String) {
        // Both publish and edit modes prefill the dialog from the cached introduction, or empty
        // strings if none has loaded.
        val title1 = introduction?.title ?: ""
        val content = introduction?.description ?: ""
        // The callback's title and content parameters shadow the outer ones: here title is the
        // entered text, not the dialog heading.
        this.dialog = IntroductionDialog(
            this,
            title,
            title1,
            content,
            imageList
        ) { title, content ->
            if (navigateToLoginIfNeeded("学校简介")) return@IntroductionDialog
            if (isRelease) {
                viewModel.addIntroduction(
                    title,
                    content,
                    dialog?.sortable?.data
                )
            } else {
                // Edit passes the cached introduction's id, which is null if no introduction has
                // loaded.
                viewModel.updateIntroduction(
                    introduction?.id,
                    title,
                    content,
                    dialog?.sortable?.data
                )
            }
        }
        // A new dialog replaces the field on every call.
        dialog!!.show()
    }

    inner class ClickHandler {
        /**
         * 发布简介
         */
        fun onPublishClick() {
            // Publish mode: confirming calls addIntroduction.
            showEditDialog(true, "发布简介")
        }

        /**
         * 返回
         */
        fun onBackClick() {
            // Closes the page.
            finish()
        }

        /**
         * 编辑简介
         */
        fun onEditClick() {
            // Edit mode: confirming calls updateIntroduction with the cached id.
            showEditDialog(false, "编辑简介")
        }
    }


}
