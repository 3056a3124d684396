package com.privera.kingergarten.common.base.ext

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.pictureengine.GlideEngine
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.y_2

import device.DeviceCheck

import app.permission.PermissionManager

import previewlistener.ImageClickListener
import previewlistener.PageChangeListener
import previewlistener.ProgressListener

private const val TAG = "PreviewImage"

/**
 * Compressed output wins over cropped output. With isCut=true and isCompressed=true the result is
 * compressPath. With only isCut=true it is cutPath. Otherwise it is the original path.
 */
fun getDisplayPath(media: LocalMedia): String = when {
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
}

//多选
fun selectPictures(
    activity: Activity,
    maxSelectNum: Int = 1, minSelectNum: Int = 1, spanCount: Int = 1,
    selectionMode: Int = com.luck.picture.lib.config.b.y(),
    isCrop: Boolean = true, isCompress: Boolean = true, isFreeStyle: Boolean = true,
    isCameraEnabled: Boolean = false, isCircle: Boolean = true,
    onResult: ((List<LocalMedia>) -> Unit)? = null
) {
    // The cast throws ClassCastException unless activity is a FragmentActivity. The picker opens
    // only after both storage permissions are granted.
    PermissionManager.requestPermissions(activity as FragmentActivity, object : PermissionManager.RequestCallback {

        override fun onGranted() {
            //选择图片
            y_2.a(activity)
                .l(selectionMode)
                .F(GlideEngine.createGlideEngine())
                .l1(com.luck.picture.lib.style.b.d())
                .j(true)
                .i(!DeviceCheck.check())
                .I(true)
                .o1(-1)
                .W0(maxSelectNum)
                .s0(isCameraEnabled)
                .A0(1)
                .z0(minSelectNum)
                .Z(true)
                .B0(spanCount)
                .m0(true)
                .N(isCrop)
                .w0(true)
                .T(isCompress)
                .R(isFreeStyle)
                .v1(false)
                .E(isCircle)
                .C(true)
                .s1(true)
                .t1(true)
                .t(90)
                .D0(100)
                .forResult(GalleryResultCallback(onResult))
        }

        // On denial nothing opens, so onResult is never called.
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
    onResult: ((List<LocalMedia>) -> Unit)? = null
) {
    // activity must be a FragmentActivity. Camera and audio are requested on top of storage before
    // the picker opens.
    PermissionManager.requestPermissions(activity as FragmentActivity, object : PermissionManager.RequestCallback {

        override fun onGranted() {
            //选择图片
            y_2.a(activity)
                .k(com.luck.picture.lib.config.b.y())
                .F(GlideEngine.createGlideEngine())
                .T(isCrop)
                .R(isCompress)
                .s0(isCameraEnabled)
                .v1(false)
                .E(isCircle)
                .C(true)
                .s1(true)
                .t1(true)
                .t(90)
                .D0(100)
                .forResult(CameraResultCallback(onResult))
        }

        // Denial leaves the caller without any result.
        override fun onDenied(permissionDeny: List<String>) {}

        override fun onDeniedAndNoAsk(
            permissionDeny: List<String>,
            permissionNoAsk: List<String>
        ) {
        }
    }, PermissionStr.READ_EXTERNAL_STORAGE, PermissionStr.WRITE_EXTERNAL_STORAGE, PermissionStr.CAMERA, PermissionStr.RECORD_AUDIO)
}

/**
 * index selects the first page shown within urlList, counted from 0.
 */
fun showImagePreview(context: Context, index: Int = 0, urlList: List<String>) {
    cc.shinichi.library.b.l().J(context).V(index).U(urlList).X(cc.shinichi.library.b.b_2.Default)
        .R("BigImageView").j0(300).N(true).P(true).O(true).I(R.drawable.ic_action_close)
        .d0(false).K(R.drawable.icon_download_new).W(R.drawable.shape_indicator_bg)
        .Q(R.drawable.load_failed).F(::onPreviewClick).G(::onPreviewLongClick)
        .H(object : PageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Log.d(TAG, "onPageScrollStateChanged: ")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.d(TAG, "onPageScrolled: ")
            }

            override fun onPageSelected(position: Int) {
                Log.d(TAG, "onPageSelected: ")
            }
        }).L(object : ImageClickListener {
            override fun onClick(activity: Activity, view: View, position: Int) {
                Log.d(TAG, "onClick: position = $position")
            }

            override fun interceptClick(): Boolean {
                return false
            }
        }).Z(cc.shinichi.library.b.E, object : ProgressListener {
            override fun onFinish(parentView: View) {
                Log.d(TAG, "finish: ")
            }

            // parentView must hold sh_progress_view and sh_progress_text, or the typed
            // findViewById result is null and the assignment throws. Progress 42 shows as "42%".
            override fun onProgress(parentView: View, progress: Int) {
                Log.d(TAG, "progress: $progress")
                parentView.findViewById<ProgressBar>(R.id.sh_progress_view).progress = progress
                parentView.findViewById<TextView>(R.id.sh_progress_text).text = "${progress}%"
            }
        }).k0()
}

private fun onPreviewClick(activity: Activity?, view: View?, i: Int) {
    Log.d(TAG, "onClick: ")
}

private fun onPreviewLongClick(activity: Activity?, view: View?, i: Int): Boolean {
    Log.d(TAG, "onLongClick: ")
    return false
}
