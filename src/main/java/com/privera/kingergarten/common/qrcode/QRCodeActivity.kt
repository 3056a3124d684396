/*
 * Scans QR codes with the camera view, or decodes one image picked from the gallery once storage
 * permissions are granted. Either way the decoded text arrives in onScanQRCodeSuccess. Text
 * containing the invite url goes to the capture result page, with the part after the url as the
 * baby id. Any other text goes to the error page with the raw text, and the device then vibrates.
 * The camera runs between onStart and onStop, and setStatusBar wires the scan delegate and the
 * click handler that the layout uses.
 */
package com.privera.kingergarten.common.qrcode

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.databinding.ActivityQRCodeBinding
import com.privera.kingergarten.common.pictureengine.GlideEngine
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import app.permission.PermissionManager
import app.urls.inviteParentsUrl

/**
 * 二维码页
 */
@Route(path = QRCodeRouteKeys.PATH_QRCODE_ACTIVITY)
class QRCodeActivity : BaseActivity<BaseViewModel, ActivityQRCodeBinding>(), QRCodeView.Delegate {

    // 打开图片选择
    private fun openPictureSelector() {
        // Configures a single-image pick with preview, no crop and no compression, so the original
        // file is what gets decoded; the library's own camera is used only on versions before
        // Android Q.
        PictureSelector
            .create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
            .isWeChatStyle(true)
            .isUseCustomCamera(!SdkVersionUtils.isQ())
            .isPageStrategy(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .maxSelectNum(1)
            .isPreviewImage(true)
            .isEnableCrop(false)
            .isZoomAnim(true)
            .isCompress(false)
            .freeStyleCropEnabled(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {

                    // Only the first item is read, which matches maxSelectNum(1); a null or empty
                    // list does nothing.
                    if (!result.isNullOrEmpty()) {
                        // An empty display path skips decoding; otherwise it is parsed as a Uri
                        // and resolved to a file, because decodeQRCode takes a file path.
                        result[0].getDisplayPath().takeIf { it.isNotEmpty() }?.also {
                            val selectPic = FileUtils.uriToFile(Uri.parse(it), this@QRCodeActivity).absolutePath
                                ?: ""
                            // The decoded text comes back through the delegate set in
                            // setStatusBar, so gallery and camera results share the same routing
                            // in onScanQRCodeSuccess.
                            getBinding().zxingView.decodeQRCode(selectPic)
                        }
                    }
                }
                // Nothing to do here: coming back to this page runs onStart again, which restarts
                // the camera.
                override fun onCancel() {
                }
            })
    }

    private fun vibrateDevice() {
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200L) // Vibrate for 200 milliseconds
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_q_r_code
    }

    /**
     * If the camera cannot be opened the page just closes, with no message shown.
     */
    override fun onScanQRCodeOpenCameraError() {
        finish()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Null or blank results return early, so they neither navigate nor vibrate.
        if (result.isNullOrBlank()) {
            return
        }
        // The baby id is whatever follows the first occurrence of the invite url.
        // For the invite url followed by "42", babyId is "42".
        if (result.contains(inviteParentsUrl)) {
            val babyId = result.substringAfter(inviteParentsUrl)
            Logger.info("QRCodeActivity", "babyId: $babyId")

            // The page is not finished right away. It finishes in onArrival of the navigation callback.
            ARouter.getInstance().build(QRCodeRouteKeys.PATH_CAPTURE_RESULT_ACTIVITY)
                .withString(QRCodeRouteKeys.KEY_BABY_ID, babyId)
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        this@QRCodeActivity.finish()
                    }
                })
        } else {
            (ARouter.getInstance().build(QRCodeRouteKeys.PATH_QRCODE_ERROR_ACTIVITY)
                .withString(QRCodeRouteKeys.KEY_QRCODE_RESULT, result)
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        this@QRCodeActivity.finish()
                    }
                }))
        }
        // Runs for every non-blank result, whichever of the two pages it was routed to.
        vibrateDevice();
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    /**
     * Inner class so its methods reach the activity; the layout calls it through eventHandler,
     * which is set in setStatusBar.
     */
    inner class ClickHandler {
        // 关闭界面
        fun closeActivity() {
            this@QRCodeActivity.finish()
        }

        // 请求存储权限
        fun requestStoragePermissions() {
            val activity = this@QRCodeActivity
            // Read and write storage are requested together; only onGranted opens the picker, and
            // both kinds of denial leave the page unchanged with no feedback.
            PermissionManager.requestPermissions(
                activity, object : PermissionManager.RequestCallback {
                    override fun onGranted() {
                        activity.openPictureSelector()
                    }

                    override fun onDenied(permissionDeny: List<String>) {
                    }

                    override fun onDeniedAndNoAsk(
                        permissionDeny: List<String>,
                        permissionNoAsk: List<String>,
                    ) {
                    }
                },
                PermissionStr.READ_EXTERNAL_STORAGE,
                PermissionStr.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    /**
     * Releases the scanner view before the base class tears down the activity.
     */
    override fun onDestroy() {
        getBinding().zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // 显示扫描框，并且开始识别
        getBinding().zxingView.startCamera()
        // This is paired with stopCamera() in onStop, so the camera runs only while the page is visible.
        getBinding().zxingView.startSpotAndShowRect()
    }

    override fun onStop() {
        // 关闭摄像头预览，并且隐藏扫描框
        getBinding().zxingView.stopCamera()
        // Stopping the camera here frees it whenever the page leaves the screen, including while
        // the gallery picker is on top.
        super.onStop()
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // Layout clicks have no handler until this assignment runs.
        getBinding().eventHandler = ClickHandler()
        // Scan results reach onScanQRCodeSuccess only once this delegate is set during setStatusBar.
        getBinding().zxingView.setDelegate(this)
    }

}
