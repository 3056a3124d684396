/*
 * Helpers around PictureSelector: choose which file path a picked LocalMedia should show, open the
 * gallery or camera picker, and open the image preview screen through ARouter. The pickers first
 * ask PermissionManager for storage permissions, plus camera and audio for the camera, and
 * configure and start the selector only in onGranted. Results come back through
 * GalleryResultCallback or CameraResultCallback, which pass on only non-empty lists, so a denied
 * permission, a cancel or an empty pick never reaches onResult.
 */
package com.privera.kingergarten.common.base.ext

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.pictureengine.GlideEngine
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils

import app.permission.PermissionManager


/**
 * This top-level function and the extension below would compile to the same static method in this
 * file's class, so this one is renamed for the JVM.
 */
@JvmName("displayPathOf")
fun getDisplayPath(media: LocalMedia): String = media.getDisplayPath()

/**
 * The first matching branch wins: cut and not compressed gives cutPath, anything compressed gives
 * compressPath, otherwise the original path. A photo both cut and compressed fails the first test
 * and returns compressPath, so compression takes precedence over cropping.
 */
fun LocalMedia.getDisplayPath(): String = this.let { media -> when {
    media.isCut && !media.isCompressed -> {
        Logger.e("PICTURE", "CUT")
        media.cutPath
    }

    //照片压缩
    media.isCompressed || (media.isCut && media.isCompressed) -> {
        Logger.e("PICTURE", "CUT AND COMPRESS")
        media.compressPath
    }

    else -> media.path
} }

//多选
/**
 * Callers pass (activity, selectionMode, maxSelectNum) positionally and name the rest; the
 * parameters after `type` that default to an earlier one are the other names callers use for it.
 */
fun selectPictures(
    activity: Activity,
    selectionMode: Int = PictureConfig.SINGLE, maxSelectNum: Int = 1, minSelectNum: Int = 1,
    spanCount: Int = 1, type: Int = PictureMimeType.ofImage(),
    isCrop: Boolean = true, isCompress: Boolean = true, isFreeStyle: Boolean = true,
    isCameraEnabled: Boolean = false, isCircle: Boolean = true,
    isCamera: Boolean = isCameraEnabled, isDisplayCamera: Boolean = isCamera,
    enableCrop: Boolean = isCrop, isCircleCrop: Boolean = isCircle, maxSelect: Int = maxSelectNum,
    isVideo: Boolean = false, isCutOrCompress: Boolean? = null,
    callback: ((List<LocalMedia>) -> Unit)? = null,
    onResult: ((List<LocalMedia>) -> Unit)? = callback
) {
    // activity must be a FragmentActivity, since the cast throws otherwise.
    PermissionManager.requestPermissions(activity as FragmentActivity, object : PermissionManager.RequestCallback {

        // isVideo widens the gallery to all media and overrides type. A non-null isCutOrCompress
        // sets both crop and compress, ignoring enableCrop and isCompress, so passing false with
        // isCrop true gives neither. The custom camera is used only below Android Q.
        override fun onGranted() {
            //选择图片
            PictureSelector.create(activity)
                .openGallery(if (isVideo) PictureMimeType.ofAll() else type)
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(true)
                .isUseCustomCamera(!SdkVersionUtils.isQ())
                .isPageStrategy(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(selectionMode)
                .maxSelectNum(maxSelect)
                .isCamera(isDisplayCamera)
                .maxVideoSelectNum(1)
                .minSelectNum(minSelectNum)
                .isSingleDirectReturn(true)
                .imageSpanCount(spanCount)
                .isPreviewImage(true)
                .isEnableCrop(isCutOrCompress ?: enableCrop)
                .isZoomAnim(true)
                .isCompress(isCutOrCompress ?: isCompress)
                .freeStyleCropEnabled(isFreeStyle)
                .hideBottomControls(false)
                .circleDimmedLayer(isCircleCrop)
                .isAndroidQTransform(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(GalleryResultCallback(onResult))
        }

        // Denial in either form returns without opening anything, so onResult is never called.
        override fun onDenied(permissionDeny: List<String>) {}

        override fun onDeniedAndNoAsk(
            permissionDeny: List<String>,
            permissionNoAsk: List<String>
        ) {

        }
    }, PermissionStr.READ_EXTERNAL_STORAGE, PermissionStr.WRITE_EXTERNAL_STORAGE)
}

//单选照相
fun selectMediaWithCamera(
    activity: Activity,
    isCrop: Boolean = true, isCompress: Boolean = true, isCameraEnabled: Boolean = false, isCircle: Boolean = true,
    callback: ((List<LocalMedia>) -> Unit)? = null,
    onResult: ((List<LocalMedia>) -> Unit)? = callback
) {
    // Besides storage, this path also requests CAMERA and RECORD_AUDIO before opening.
    PermissionManager.requestPermissions(activity as FragmentActivity, object : PermissionManager.RequestCallback {

        // Unlike selectPictures, isCrop and isCompress go straight to the selector with no
        // combined override.
        override fun onGranted() {
            //选择图片
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(isCrop)
                .isCompress(isCompress)
                .isCamera(isCameraEnabled)
                .hideBottomControls(false)
                .circleDimmedLayer(isCircle)
                .isAndroidQTransform(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(CameraResultCallback(onResult))
        }

        override fun onDenied(permissionDeny: List<String>) {}

        override fun onDeniedAndNoAsk(
            permissionDeny: List<String>,
            permissionNoAsk: List<String>
        ) {
        }
    }, PermissionStr.READ_EXTERNAL_STORAGE, PermissionStr.WRITE_EXTERNAL_STORAGE, PermissionStr.CAMERA, PermissionStr.RECORD_AUDIO)
}

/**
 * index selects the first page shown within images, counted from 0. The pages open in the app's
 * own full-screen pager.
 */
fun showImagePreview(context: Context, index: Int = 0, images: List<String>) {
    // images is copied into an ArrayList because withSerializable takes a Serializable, which the
    // List type does not promise.
    ARouter.getInstance().build("/common/PicPreviewActivity")
        .withSerializable("imageList", ArrayList(images))
        .withInt("click_index", index)
        .navigation(context)
}

/**
 * Like displayPathOf, this extension would compile to the same static signature as the top-level
 * showImagePreview(Context, Int, List), so it gets its own JVM name.
 */
@JvmName("showImagePreviewFrom")
fun Context.showImagePreview(index: Int = 0, images: List<String>) = showImagePreview(this, index, images)
