/*
 * Collects a new child's nickname, birthday, avatar and relation in the data-bound mViewModel,
 * then sends them with the route-injected childState through RequestChildrenViewModel.addChild.
 * setStatusBar wires the binding to mViewModel and a ClickHandler, and the layout calls into that
 * handler. Avatar choices go through a permission request and then PictureSelector. The relation
 * page's result is shown on secondRadioButton. A successful babyInfo result stores the new child's
 * id, posts an event and closes the screen.
 */
package com.privera.kingergarten.home.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.EditUserAvatarDialog
import com.privera.kingergarten.common.pictureengine.GlideEngine
import com.privera.kingergarten.common.view.CommonHeaderView
import com.privera.kingergarten.framework.ext.onResult
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityChildrenBinding
import com.privera.kingergarten.home.viewmodel.request.RequestChildrenViewModel
import com.privera.kingergarten.home.viewmodel.state.ChildrenViewModel
import com.privera.kingergarten.home.widget.DateSelectDialog
import com.luck.picture.lib.listener.OnResultCallbackListener
import app.permission.PermissionManager
import com.luck.picture.lib.tools.SdkVersionUtils
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureParameterStyle
import app.storage.MmkvStore
import app.view.ext.getTextViewTrimmed
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registers the screen under this path, so ARouter.build("/home/ChildrenActivity") can open it and
 * the generated syringe can fill childState from that navigation's extras.
 */
@Route(path = "/home/ChildrenActivity")
class ChildrenActivity : BaseActivity<ChildrenViewModel, ActivityChildrenBinding>() {

    companion object {
        private const val TAG = "ChildrenActivity"

        /**
         * Passed when the relation page is opened and matched again in onActivityResult, so both
         * places must use this same value.
         */
        private const val REQUEST_CODE_RELATION = 101
    }

    /**
     * Sends the add-child request; the form fields themselves live in mViewModel from
     * BaseActivity.
     */
    private val viewModel by viewModels<RequestChildrenViewModel>()
    /**
     * Built on the first birthday click and reused for every later click.
     */
    private var birthdayDialog: DateSelectDialog? = null

    @Autowired(name = "child_state")
    @JvmField
    var childState: String = ""

    override fun getLayoutId(): Int = R.layout.activity_children

    //图片选择
    private fun pickAlbumImage() {
        // Single-image gallery pick. With isSingleDirectReturn, one tap returns the image without
        // a confirm step. The custom camera is turned on only when SdkVersionUtils.isQ() is false.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureStyle(PictureParameterStyle.ofDefaultStyle())
            .isUseCustomCamera(!SdkVersionUtils.isQ())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // Only the first item is used. A null or empty list, like a cancel, leaves the
                    // current avatar unchanged.
                    if (result != null && result.isNotEmpty()) {
                        mViewModel.avatar.set(result[0].getDisplayPath())
                    }
                }

                override fun onCancel() {
                }
            })
    }

    //拍照
    private fun pickCameraImage() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        mViewModel.avatar.set(result[0].getDisplayPath())
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun showBirthdayDialog() {
        if (birthdayDialog == null) {
            // The dialog pads month and day, so year 2020, month 3, day 5 is stored as
            // "2020-03-05".
            birthdayDialog = DateSelectDialog(this, onConfirmListener = { year, month, dayOfMonth ->
                mViewModel.birthday.set("$year-$month-$dayOfMonth")
            })
        }
        birthdayDialog!!.show()
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        // super runs first. The binding then receives mViewModel and a ClickHandler, which its
        // expressions read for field values and clicks.
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE)
        mDataBind.viewModel = mViewModel
        mDataBind.clickHandler = ClickHandler()
        val topView: CommonHeaderView = mDataBind.topbarView
        topView.setListeners({ finish() })
    }

    inner class ClickHandler {
        /**
         * A public property so the binding can attach it to the RadioGroup. Each check change is
         * forwarded to onRadioChecked with the outer activity.
         */
        var onCheckedChangeListener =
            RadioGroup.OnCheckedChangeListener { group, checkedId ->
                onRadioChecked(this@ChildrenActivity, group, checkedId)
            }

        /**
         * Copies the trimmed label of the mapped button into relation: radio_mom reads
         * firstRadioButton, radio_dad reads customRadioButton and radio_other reads
         * secondRadioButton. Any other id leaves relation as it was.
         */
        private fun onRadioChecked(activity: ChildrenActivity, group: RadioGroup, checkedId: Int) {
            // 检查哪个 RadioButton 被选择
            if (checkedId == R.id.radio_mom) {
                activity.mViewModel.relation.set(activity.mDataBind.firstRadioButton.getTextViewTrimmed())
            } else if (checkedId == R.id.radio_dad) {
                activity.mViewModel.relation.set(activity.mDataBind.customRadioButton.getTextViewTrimmed())
            } else if (checkedId == R.id.radio_other) {
                activity.mViewModel.relation.set(activity.mDataBind.secondRadioButton.getTextViewTrimmed())
            }
        }


        fun onBirthdayClick() {
            showBirthdayDialog()
        }

        fun onAvatarClick() {
            showAvatarDialog()
        }

        private fun showAvatarDialog() {
            // A new dialog is built on each avatar click. Both the album choice and the camera
            // choice ask for permissions before opening the picker.
            val dialog = EditUserAvatarDialog()
            dialog.setOnSelectListener(object : EditUserAvatarDialog.OnSelectListener {
                override fun onAlbum() {
                    val activity: ChildrenActivity = this@ChildrenActivity
                    // Needs read and write storage permission. Only onGranted moves on to the
                    // gallery; the denial callbacks do nothing.
                    PermissionManager.requestPermissions(activity,
                        object : PermissionManager.RequestCallback {
                            /**
                             * 申请成功
                             */
                            override fun onGranted() {
                                activity.pickAlbumImage()
                            }

                            /**
                             * 申请失败
                             */
                            override fun onDenied(permissionDeny: List<String>) {

                            }

                            /**
                             * 申请失败不再询问
                             */
                            override fun onDeniedAndNoAsk(
                                permissionDeny: List<String>,
                                permissionNoAsk: List<String>
                            ) {
                            }
                        }, PermissionStr.READ_EXTERNAL_STORAGE, PermissionStr.WRITE_EXTERNAL_STORAGE
                    )
                }

                override fun onCamera() {
                    // With no SD card reported, the camera path shows a toast and returns before
                    // any permission prompt. Otherwise it asks for write storage and camera
                    // permission.
                    if (!FileUtils.isSdCardExist()) {
                        ToastUtils.showToast("sd卡不存在 , 不能拍照")
                        return
                    }
                    val activity: ChildrenActivity = this@ChildrenActivity
                    PermissionManager.requestPermissions(activity,
                        object : PermissionManager.RequestCallback {
                            override fun onGranted() {
                                activity.pickCameraImage()
                            }

                            override fun onDenied(permissionDeny: List<String>) {
                            }

                            override fun onDeniedAndNoAsk(
                                permissionDeny: List<String>,
                                permissionNoAsk: List<String>
                            ) {
                            }

                        }, PermissionStr.WRITE_EXTERNAL_STORAGE, PermissionStr.CAMERA
                    )
                }

                override fun onCancel() {
                }

            })
            dialog.show(supportFragmentManager, "edit_user")
        }

        fun submit() {
            // Drops rapid repeat taps, so one press cannot send addChild twice.
            if (ClickUtils.isFastClick()) return
            // Nickname is checked first and birthday second, so the first empty field is the one
            // that shows a toast. Avatar and relation are not checked and may be empty.
            var length = mViewModel.nickname.get().length
            //昵称-必传
            if (length == 0) {
                ToastUtils.showToast("请输入宝宝的昵称")
                return
            }
            //生日-必传
            length = mViewModel.birthday.get().length
            if (length == 0) {
                ToastUtils.showToast("请输入宝宝的生日")
                return
            }
            // The user id comes from the app-wide view model. With no user info it falls back to
            // -1, and the request is still sent.
            viewModel.addChild(
                (AppProviders.getAppViewModel().userInfo.value as UserInfo?)?.id
                    ?: -1,
                mViewModel.nickname.get(),
                mViewModel.birthday.get(),
                mViewModel.avatar.get(),
                childState,
                mViewModel.relation.get()
            )
            // Records the values passed to addChild. The outcome is handled by the babyInfo
            // observer in createLiveObserver.
            Logger.info(
                TAG,
                "name: ${mViewModel.nickname.get()}, birth: ${mViewModel.birthday.get()}," +
                        "relation: ${mViewModel.relation.get()}," +
                        "pic: ${mViewModel.avatar.get()}"
            )
        }

        fun openRelationPage() {
            // Opened for a result under REQUEST_CODE_RELATION, so onActivityResult can read the
            // chosen relation back.
            ARouter.getInstance().build("/home/RelationActivity")
                .navigation(this@ChildrenActivity, REQUEST_CODE_RELATION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the relation request changes the UI. A cancelled return keeps the
        // previous label.
        if (resultCode == Activity.RESULT_OK) { // Activity返回码是成功
            if (requestCode == REQUEST_CODE_RELATION) {
                val relation = data?.getStringExtra("relation")
                // The returned text becomes secondRadioButton's label, and a missing extra clears
                // it. relation changes only on a later check change, so checking radio_other
                // afterwards is what copies this text into relation.
                mDataBind.secondRadioButton.text = relation
            }
        }
    }

    override fun createLiveObserver() {
        super.createLiveObserver()
        // On success with a non-null child, the code saves its id under "home"/"select_baby_id",
        // posts "addChildren" to the event view model and finishes. A null success does nothing. A
        // failure shows a toast, logs the error code and message, and keeps the form open for a
        // retry.
        viewModel.babyInfo.observe(this) { resultState ->
            onResult(resultState, onSuccess = {
                if (null != it) {
                    MmkvStore.putInt("home", "select_baby_id", it.id)
                    AppProviders.getEventViewModel().addChildrenEvent.postValue("addChildren")
                    finish()
                }
            }, onFailure = {
                ToastUtils.showToast(it.errorMsg)
                Logger.info(TAG, "添加孩子失败：errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")

            })
        }
    }
}
