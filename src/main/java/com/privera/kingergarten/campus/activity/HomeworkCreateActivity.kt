/*
 * Screen that creates a homework entry or, when isUpdate is set, edits the injected
 * campusHomework. Setup binds the state view model, fills in its fields, builds the class picker
 * list and asks the request view model for classes. Observers registered in initListener pass the
 * class, add and update results to their handlers. ClickHandler checks the four bound fields and
 * sends either an add or an update request. A success raises the shared refresh flag and closes
 * the screen. classId is shared state: the picker sets it and the submit path reads it.
 */
package com.privera.kingergarten.campus.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.privera.kingergarten.campus.databinding.ActivityHomeworkCreateBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestHomeworkViewModel
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.ClassInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState

@Route(path = "/campus/HomeworkCreateActivity")
class HomeworkCreateActivity : BaseActivity<HomeworkViewModel, ActivityHomeworkCreateBinding>() {

    @JvmField
    @Autowired(name = "is_update")
    var isUpdate: Boolean = false

    @Autowired(name = "campus_homework")
    @JvmField
    var campusHomework: CampusHomeworkBean? = null

    private var classAdapter: BaseQuickAdapter<ClassInfo, BaseViewHolder>? = null
    private var classView: View? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    @Autowired(name = "type_id")
    @JvmField
    var typeId: Int = -1

    /**
     * Read once on first access, so later changes to the app-wide user info are not seen here.
     */
    private val userInfo: UserInfo? by lazy { AppProviders.appViewModel.userInfo.value }

    // -1 until a class is picked in the dialog
    private var classId: Int = -1

    private val requestViewModel: RequestHomeworkViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_homework_create
    }

    override fun initListener() {
        super.initListener()

        // These observers only pass each ResultState to its handler below, which picks between the
        // success and error branches.
        requestViewModel.classesResult.observe(this, { resultState ->
            onClassesResult(resultState)
        })

        requestViewModel.addResult.observe(this, { resultState ->
            onAddResult(resultState)
        })

        requestViewModel.updateResult.observe(this, { resultState ->
            onUpdateResult(resultState)
        })
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)

        binding.viewModel = viewModel
        binding.clickProxy = ClickHandler()

        // deadline holds the header text, one of two strings chosen by isUpdate.
        viewModel.deadline.set(if (isUpdate) "修改作业" else "发布作业")
        // The user's nickname is the default for subject, and in update mode the next block
        // replaces it with the stored creator name.
        viewModel.subject.set(userInfo?.nickName)

        // Both checks are needed: an update launch without a campus_homework extra keeps the
        // fresh-entry values.
        if (isUpdate && null != campusHomework) {
            viewModel.content.set(campusHomework?.title)
            viewModel.subject.set(campusHomework?.createName)
            viewModel.title.set(campusHomework?.classAndGradeName)
            viewModel.teacherName.set(campusHomework?.description)
        }

        // The picker and its adapter are built before requestClasses, so the class list has an
        // adapter to land in. With a null adapter, the ?. call in onClassesResult would drop the
        // list.
        initClassView()
        setStatusBarColor()

        requestViewModel.requestClasses()
    }

    private fun initClassView() {
        classView = View.inflate(this, R.layout.campus_bottom_sheet_class_dialog_layout, null)

        // classView was assigned just above from View.inflate, so these !! reads hold.
        val recyclerView = classView!!.findViewById<RecyclerView>(R.id.recyclerView)
        val back = classView!!.findViewById<ImageView>(R.id.ic_back)

        back.setOnClickListener { bottomSheetDialog?.dismiss() }
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        classAdapter = object : BaseQuickAdapter<ClassInfo, BaseViewHolder>(R.layout.campus_homework_class_item_view) {
            override fun convert(helper: BaseViewHolder, item: ClassInfo) {
                helper.setText(R.id.class_name, item.name)
            }
        }

        recyclerView.adapter = classAdapter
        // Picking a row sets both the visible class name and classId, which keeps them in step for
        // onSubmit, and then closes the sheet.
        classAdapter?.setOnItemClickListener { adapter, view, position ->
            val classInfo = adapter.data[position] as ClassInfo
            viewModel.title.set(classInfo.name)

            classId = classInfo.id

            bottomSheetDialog?.dismiss()
        }
    }

    private fun setStatusBarColor() {
        StatusBarUtils.setColor(this, Color.parseColor("#D9D9D9"), 0)
    }

    private fun onClassesResult(resultState: ResultState<List<ClassInfo>>) {
        // An empty list leaves whatever the adapter already shows, so a stale list can remain.
        // Errors are logged and shown as a toast.
        parseState(this, resultState, { data ->
            if (data.isNotEmpty()) {
                classAdapter?.setNewInstance(data.toMutableList())
            }

        }, { error ->
            Logger.error("HomeworkCreateActivity", "allClassData failed, errorCode: ${error.errCode}, erroMsg: ${error.errorMsg}")
            ToastUtils.showToast(error.message)
        })
    }

    private fun onAddResult(resultState: ResultState<String>) {
        parseState(this, resultState, { data ->
            ToastUtils.showToast(data.toString())

            // Raised on the app-wide event view model so that any observer of refreshFlag learns
            // of the new entry before this screen finishes.
            AppProviders.eventViewModel.refreshFlag.value = true
            finish()

        }, { error ->
            Logger.error("HomeworkCreateActivity", "addHomework failed, errorCode: ${error.errCode}, erroMsg: ${error.errorMsg}")
            ToastUtils.showToast(error.message)

        })
    }

    private fun onUpdateResult(resultState: ResultState<String>) {
        parseState(this, resultState, { data ->
            ToastUtils.showToast(data.toString())

            // Same success path as onAddResult: toast the returned message, raise refreshFlag,
            // then finish.
            AppProviders.eventViewModel.refreshFlag.value = true
            finish()

        }, { error ->
            Logger.error("HomeworkCreateActivity", "updateHomework failed, errorCode: ${error.errCode}, erroMsg: ${error.errorMsg}")
            ToastUtils.showToast(error.message)

        })
    }

    inner class ClickHandler {

        fun onBack() {
            finish()
        }

        /**
         * Checks run in the order content, subject, title, teacherName. The first empty field
         * shows its toast and stops, so each tap shows at most one message.
         */
        fun onSubmit() {
            if (viewModel.content.get().isEmpty()) {
                ToastUtils.showToast("请输入作业名称")
                return
            }

            if (viewModel.subject.get().isEmpty()) {
                ToastUtils.showToast("请输入学科讲师")
                return
            }

            if (viewModel.title.get().isEmpty()) {
                ToastUtils.showToast("请选择班级")
                return
            }

            if (viewModel.teacherName.get().isEmpty()) {
                ToastUtils.showToast("请输入作业描述内容")
                return
            }

            Logger.info("HomeworkCreateActivity", "typeId: $typeId, isUpdate: $isUpdate, name: ${viewModel.content.get()}, createName: ${viewModel.subject.get()},className: ${viewModel.title.get()}, desc: ${viewModel.teacherName.get()}")

            // An update needs campusHomework for its id. If it is null, nothing is sent and no
            // message is shown.
            if (isUpdate) {
                campusHomework?.let {
                    // No class was picked in this session, so the homework's stored class is used:
                    // classId -1 becomes it.classAndGradeId, and the title is reset to its class
                    // name.
                    if (classId == -1) {
                        classId = it.classAndGradeId
                        viewModel.title.set(it.classAndGradeName)
                    }

                    Logger.info("HomeworkCreateActivity", "classId: $classId, className: ${viewModel.title.get()}")
                    requestViewModel.updateHomework(it.id, viewModel.content.get(), viewModel.subject.get(),
                        viewModel.teacherName.get(), classId, viewModel.title.get())
                }
            } else {
                // typeId comes from the launch extra and is -1 when that extra is absent. classId
                // is whatever the picker last set.
                requestViewModel.addHomework(typeId, viewModel.content.get(), viewModel.subject.get(), viewModel.teacherName.get(), classId, viewModel.title.get())
            }
        }

        fun showClassDialog() {
            // The dialog is created once and reused on later taps. It relies on classView, which
            // initClassView inflates during setStatusBar.
            if (bottomSheetDialog == null) {
                bottomSheetDialog = BottomSheetDialog(this@HomeworkCreateActivity)
                bottomSheetDialog!!.setContentView(classView!!)

                bottomSheetDialog!!.setCancelable(true)
            }

            bottomSheetDialog!!.show()
        }
    }

}
