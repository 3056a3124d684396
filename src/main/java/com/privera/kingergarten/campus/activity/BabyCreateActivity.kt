/*
 * Shows a form that either adds a new star baby record or edits an existing one, selected by the
 * injected isUpdate flag. The layout is bound to the state view model's observable fields and to a
 * ClickHandler, which picks a head image and a video through pickMedia, storing the choices in
 * headUrl and videoFile. On submit the handler validates the fields, then calls one add or update
 * method on the request view model. initListener observes that view model's results. On success it
 * raises the shared refresh flag and closes the screen; on failure it logs the error and shows a
 * toast.
 */
package com.privera.kingergarten.campus.activity

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.privera.kingergarten.campus.databinding.ActivityBabyCreateBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestStarBabyViewModel
import com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.showLongToast
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.luck.picture.lib.config.PictureMimeType
import kotlin.jvm.JvmField
import java.io.File

@Route(path = "/campus/BabyCreateActivity")
class BabyCreateActivity : BaseActivity<StarBabyViewModel, ActivityBabyCreateBinding>() {

    /**
     * Set by the injector before the form is filled; the default false selects the add path in
     * submit.
     */
    @JvmField
    @Autowired(name = "is_update")
    var isUpdate = false

    /**
     * Read only when isUpdate is true; if it is null, the update branches of submit send no
     * request.
     */
    @JvmField
    @Autowired(name = "campus_baby")
    var campusBaby: CampusBabyBean? = null

    /**
     * Stays empty until a head image is picked; in update mode, empty means the record's existing
     * headUrl is resent.
     */
    private var headUrl: String = ""

    /**
     * Stays null until a video is picked; submit requires it for a new record and rejects files
     * over the size limit.
     */
    private var videoFile: File? = null

    /**
     * Maps the checked radio id to "man" or "woman" in remark, the value submit validates as sex.
     * Any other id leaves remark unchanged.
     */
    private var checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId: Int ->
            if (checkedId == R.id.radiobutton_boy) {
                viewModel.remark.set("man")
            } else if (checkedId == R.id.radiobutton_girl) {
                viewModel.remark.set("woman")
            }
        }

    private val requestViewModel: RequestStarBabyViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_baby_create
    }

    private fun applyStatusBarColor() {
        StatusBarUtils.setColor(this, Color.parseColor("#D9D9D9"), 0)
    }

    /**
     * The request code picks the media type, and only head picks are cut or compressed. For
     * example, REQUEST_CODE_VIDEO asks for video with no processing. An unknown code falls back to
     * image, but its result matches no branch below and is dropped.
     */
    fun pickMedia(requestCode: Int) {
        selectPictures(
            this,
            type = when (requestCode) {
                REQUEST_CODE_HEAD -> PictureMimeType.ofImage()
                REQUEST_CODE_VIDEO -> PictureMimeType.ofVideo()
                else -> PictureMimeType.ofImage()
            },
            isCutOrCompress = requestCode == REQUEST_CODE_HEAD,
            isCamera = false
        ) { result ->
            if (result.isNotEmpty()) {
                // An empty selection changes nothing, and only the first selected item is used.
                when (requestCode) {
                    REQUEST_CODE_HEAD -> {
                        headUrl = result[0].getDisplayPath()
                        // Mirroring the path into selectedItem lets the layout show the new head
                        // image.
                        viewModel.selectedItem.set(headUrl)
                    }

                    REQUEST_CODE_VIDEO -> {
                        // content:// paths have to be copied into a file first
                        videoFile = if (PictureMimeType.isContent(result[0].path)) {
                            FileUtils.uriToFile(
                                Uri.parse(result[0].path),
                                AppProviders.getApplication()
                            )
                        } else {
                            File(result[0].path)
                        }
                        // If the copy yields no file, videoFile becomes null and the shown name is
                        // cleared.
                        viewModel.nickname.set(videoFile?.name ?: "")
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // A success toasts the returned message and sets the shared refresh flag so other screens
        // can reload. It then finishes, and the update observer below does the same.
        requestViewModel.addResult.observe(this) { resultState ->
            parseState(resultState, {
                showLongToast(it)
                AppProviders.getEventViewModel().getRefreshStarBaby().value = true
                finish()
            }, {
                Logger.e(
                    TAG,
                    "addStarBaby failed, errorCode: ${it.errCode}, erroMsg: ${it.errorMsg}"
                )
                showLongToast(it.message)
            })
        }
        requestViewModel.updateResult.observe(this) { resultState ->
            parseState(resultState, {
                showLongToast(it)
                AppProviders.getEventViewModel().getRefreshStarBaby().value = true
                finish()
            }, {
                Logger.e(
                    TAG,
                    "updateBabyDetail failed, errorCode: ${it.errCode}, erroMsg: ${it.errorMsg}"
                )
                showLongToast(it.message)
            })
        }
    }

    /**
     * Binds the click handler and view model to the layout. In update mode it also fills the form
     * from campusBaby.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        binding.setBabyInfo(ClickHandler())
        binding.setViewModel(viewModel)
        applyStatusBarColor()
        viewModel.babyName.set(if (isUpdate) "修改宝宝信息" else "添加宝宝")
        if (isUpdate && campusBaby != null) {
            // The fields are filled so that each one is read back by submit: birthday holds the
            // name, gender the class, and avatarUrl the description.
            viewModel.birthday.set(campusBaby!!.name)
            viewModel.selectedItem.set(campusBaby!!.headUrl)
            viewModel.gender.set(campusBaby!!.classAndGradeName)
            // The video name is shown only when the record has one; otherwise nickname keeps its
            // value.
            if (!campusBaby!!.videoName.isNullOrEmpty()) {
                viewModel.nickname.set(campusBaby!!.videoName)
            }
            viewModel.avatarUrl.set(campusBaby!!.description)
            // enabled is true only for a record whose sex is exactly "man".
            viewModel.enabled.set(campusBaby!!.sex == "man")
        }
    }

    /**
     * Its methods are the layout's click targets and expose the radio listener to the binding.
     */
    inner class ClickHandler {

        fun pickHeadImage() {
            pickMedia(REQUEST_CODE_HEAD)
        }

        fun pickVideo() {
            pickMedia(REQUEST_CODE_VIDEO)
        }

        fun onBack() {
            finish()
        }

        fun getCheckedChangeListener(): RadioGroup.OnCheckedChangeListener {
            return checkedChangeListener
        }

        fun setOnCheckedChangeListener(checkedChangeListener: RadioGroup.OnCheckedChangeListener) {
            // Replacing the listener only affects what later getter calls return.
            this@BabyCreateActivity.checkedChangeListener = checkedChangeListener
        }

        /**
         * Checks run in order and stop at the first failure with a toast: name, class, sex,
         * description, then video size. A name of "  " passes isEmpty but fails isBlank.
         */
        fun submit() {
            val babyName = viewModel.birthday.get()
            if (babyName.isEmpty()) {
                showLongToast("请输入学生姓名")
                return
            }
            if (babyName.isBlank()) {
                showLongToast("请输入学生姓名")
                return
            }
            val babyClass = viewModel.gender.get()
            if (babyClass.isEmpty()) {
                showLongToast("请输入学生班级")
                return
            }
            if (babyClass.isBlank()) {
                showLongToast("请输入学生班级")
                return
            }
            val babySex = viewModel.remark.get()
            if (babySex.isEmpty()) {
                showLongToast("请选择学生性别")
                return
            }
            if (babySex.isBlank()) {
                showLongToast("请选择学生性别")
                return
            }
            val babyDesc = viewModel.avatarUrl.get()
            if (babyDesc.isEmpty()) {
                showLongToast("请输入对该学生的描述")
                return
            }
            if (babyDesc.isBlank()) {
                showLongToast("请输入对该学生的描述")
                return
            }
            // The limit is 100 * 1024 * 1024 = 104,857,600 bytes, so a 105,000,000-byte video is
            // rejected. With no video picked, the check is skipped.
            if (videoFile != null && FileUtils.getFileSize(videoFile) > 100 * 1024 * 1024) {
                showLongToast("只可上传100M以内的视频")
                return
            }
            Logger.i(
                TAG, "babyName: $babyName, " +
                        "babyHeadUrl: ${viewModel.selectedItem.get()}, " +
                        "babyClass: $babyClass, " +
                        "babySex: $babySex, " +
                        "babyDesc: $babyDesc, " +
                        "babyVideo: ${viewModel.nickname.get()}"
            )
            // The branch follows which media were picked. Both picked leads to updateAll. No image
            // but a video leads to updateVideo with the old head URL. Neither leads to
            // updateWithoutMedia with the old video and name. A picked image without a video leads
            // to updateImage.
            if (isUpdate) {
                if (headUrl.isNotEmpty() && headUrl.isNotBlank() && videoFile != null) {
                    // 图片和视频都要更新
                    Logger.i(TAG, "全部需要修改")
                    campusBaby?.let {
                        requestViewModel.updateAll(
                            it.id,
                            viewModel.birthday.get(),
                            this@BabyCreateActivity.headUrl,
                            viewModel.gender.get(),
                            viewModel.avatarUrl.get(),
                            videoFile!!,
                            "",
                            viewModel.remark.get(),
                            true
                        )
                    }
                } else if (headUrl.isEmpty() && headUrl.isBlank()) {
                    // 视频需要更新
                    if (videoFile != null) {
                        Logger.i(TAG, "视频需要修改")
                        campusBaby?.let {
                            requestViewModel.updateVideo(
                                it.id,
                                viewModel.birthday.get(),
                                it.headUrl,
                                viewModel.gender.get(),
                                viewModel.avatarUrl.get(),
                                videoFile!!,
                                "",
                                viewModel.remark.get()
                            )
                        }
                    } else {
                        // 什么都不需要改
                        Logger.i(TAG, "都不需要修改")
                        campusBaby?.let {
                            requestViewModel.updateWithoutMedia(
                                it.id,
                                viewModel.birthday.get(),
                                it.headUrl,
                                viewModel.gender.get(),
                                viewModel.avatarUrl.get(),
                                it.video,
                                it.videoName ?: "",
                                "",
                                viewModel.remark.get()
                            )
                        }
                    }
                } else {
                    // 图片需要更新
                    Logger.i(TAG, "图片需要修改")
                    campusBaby?.let {
                        requestViewModel.updateImage(
                            it.id,
                            viewModel.birthday.get(),
                            this@BabyCreateActivity.headUrl,
                            viewModel.gender.get(),
                            viewModel.avatarUrl.get(),
                            it.video,
                            it.videoName ?: "",
                            "",
                            viewModel.remark.get()
                        )
                    }
                }
            } else {
                // A new record needs both a head image and a video before any request is sent.
                if (headUrl.isEmpty() || headUrl.isBlank()) {
                    showLongToast("请选择头像")
                    return
                }
                if (videoFile == null) {
                    showLongToast("请选择视频文件")
                    return
                }
                // videoFile is known to be non-null here because of the check just above.
                requestViewModel.addBaby(
                    viewModel.birthday.get(),
                    headUrl,
                    viewModel.gender.get(),
                    viewModel.avatarUrl.get(),
                    videoFile,
                    "",
                    viewModel.remark.get(),
                    false
                )
            }
        }
    }

    companion object {

        private const val TAG = "BabyCreateActivity"

        private const val REQUEST_CODE_VIDEO = 1002

        private const val REQUEST_CODE_HEAD = 1001
    }
}
