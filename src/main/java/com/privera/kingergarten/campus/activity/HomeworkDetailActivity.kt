/*
 * Shows one homework's details. The route's homework_id extra is injected into homeworkId.
 * setStatusBar wires the binding and the LoadSir wrapper, then asks RequestHomeworkViewModel for
 * the detail. The observer set up in initListener stores the returned bean for the edit action and
 * copies its fields into the state view model that the layout binds to, or shows an error page on
 * failure. The result observer calls loadSir, so loadSir must be assigned before any result is
 * delivered.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.privera.kingergarten.campus.databinding.ActivityHomeworkDetailBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestHomeworkViewModel
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.kingja.loadsir.core.LoadService

/**
 * 作业详情
 */
@Route(path = "/campus/HomeworkDetailActivity")
class HomeworkDetailActivity : BaseActivity<HomeworkViewModel, ActivityHomeworkDetailBinding>() {
    /**
     * Wraps the nested view so loading, success and error pages can be switched. It is lateinit
     * and is assigned in setStatusBar.
     */
    private lateinit var loadSir: LoadService<Any>

    @JvmField
    @Autowired(name = "homework_id")
    var homeworkId = -1

    /**
     * Holds the last successfully loaded homework. It stays null until a result arrives, so onEdit
     * does nothing before then.
     */
    private var homeworkBean: CampusHomeworkBean? = null
    private val requestViewModel by viewModels<RequestHomeworkViewModel>()
    override fun getLayoutId(): Int = R.layout.activity_homework_detail

    //关系数据变化观察
    private fun handleRelationChange(it: Boolean) {
        // Only a true event repeats the request. A false event is ignored.
        if (it) {
            requestViewModel.getHomeworkDetail("relation", homeworkId)
        }
    }

    override fun initListener() {
        super.initListener()

        //作业详情数据返回
        requestViewModel.homeworkDetailResult.observe(this) { resultState ->
            parseState(
                resultState, {
                    // Kept so that onEdit can pass the whole bean on to the create screen.
                    homeworkBean = it
                    loadSir.showSuccess()
                    mViewModel.content.set(it.title)
                    mViewModel.subject.set(it.createName)
                    mViewModel.remark.set(it.headUrl)
                    mViewModel.title.set(it.classAndGradeName)
                    mViewModel.teacherName.set(it.description)
                }, {
                    loadSir.showErrorCallbackAndShow("获取作业详情失败")
                }
            )
        }

        // 收到事件时重新获取作业详情
        AppProviders.eventViewModel.relationChangeEvent.observeInActivity(this) {
            handleRelationChange(it)
        }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)

        // Must run before the detail request, because the result observer uses loadSir.
        loadSir = mDataBind.nested.setupLoadSir {
        }
        //设置点击
        mDataBind.setClick(ClickHandler())
        //viewModel
        mDataBind.setVm(mViewModel)
        mViewModel.status
            .set(if ("relation" == "teacher") View.VISIBLE else View.GONE)
        Logger.log("HomeworkDetailActivity", "id: $homeworkId")

        //触发数据获取
        requestViewModel.getHomeworkDetail("relation", homeworkId)

        setStatusBarPadding()
    }

    //设置statusBar view padding
    private fun setStatusBarPadding() {
        // Pads the top layout by the status bar height so its content starts below the status bar.
        mDataBind.topLayout.setPadding(0, com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    //页面点击事件
    inner class ClickHandler {
        // 返回
        fun onBack() {
            finish()
        }


        fun onEdit() {
            // Opens the create screen in update mode with the loaded bean. When nothing has loaded
            // yet, the call is skipped.
            homeworkBean?.also {
                // 编辑，跳转到创建页面
                ARouter.getInstance().build("/campus/HomeworkCreateActivity")
                    .withBoolean("is_update", true)
                    .withSerializable("campus_homework", it)
                    .navigation()
            }
        }

    }

}
