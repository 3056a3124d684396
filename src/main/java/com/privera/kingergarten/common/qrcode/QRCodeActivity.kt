package com.privera.kingergarten.common.qrcode

import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import c6.l_2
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
import com.luck.picture.lib.style.b
import com.luck.picture.lib.y_2
import com.alibaba.android.arouter.facade.annotation.Route
import app.permission.PermissionManager
import app.urls.PageUrls

/**
 * 二维码页
 */
@Route(path = QRCodeRouteKeys.PATH_QRCODE_ACTIVITY)
class QRCodeActivity : BaseActivity<BaseViewModel, ActivityQRCodeBinding>(), QRCodeView.f_2 {

    // 打开图片选择
    private fun openPictureSelector() {
        y_2
            .a(this)
            .l(com.luck.picture.lib.config.b.y())
            .F(GlideEngine.createGlideEngine())
            .l1(b.d())
            .j(true)
            .i(!f6.l_2.a())
            .I(true)
            .o1(-1)
            .W0(1)
            .m0(true)
            .N(false)
            .w0(true)
            .T(false)
            .R(false)
            .forResult(object : l_2<LocalMedia> {
                override fun a(result: List<LocalMedia>?) {

                    // Only the first picked item is used, and an empty display path skips it.
                    if (!result.isNullOrEmpty()) {
                        result[0].getDisplayPath().takeIf { it.isNotEmpty() }?.also {
                            val selectPic = FileUtils.uriToFile(Uri.parse(it), this@QRCodeActivity).absolutePath
                                ?: ""
                            getBinding().zxingView.g(selectPic)
                        }
                    }
                }
                override fun onCancel() {
                }
            })
    }

    private fun vibrateDevice() {
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A short 200 ms buzz as scan feedback. Vibrator.vibrate needs the VIBRATE permission.
        vibrator.vibrate(200L) // Vibrate for 200 milliseconds
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_q_r_code
    }

    override fun d() {
        finish()
    }

    /**
     * Scan result callback. Null or blank text is ignored: no navigation, no vibration, and the
     * page stays open.
     */
    override fun g(result: String?) {
        if (result.isNullOrBlank()) {
            return
        }
        // The baby id is whatever follows the first N characters, where N is the invite url
        // length. For the invite url followed by "42", babyId is "42".
        if (result.contains(PageUrls.getInviteParentsUrl())) {
            val babyId = result.substring(PageUrls.getInviteParentsUrl().length, result.length)
            Logger.info("QRCodeActivity", "babyId: $babyId")

            // The page is not finished right away. It finishes inside the c override passed to L.
            com.alibaba.android.arouter.launcher.a_2.i().c(QRCodeRouteKeys.PATH_CAPTURE_RESULT_ACTIVITY)
                .t0(QRCodeRouteKeys.KEY_BABY_ID, babyId)
                .L(this, object : o.b() {
                    override fun c(postcard: m.a_2?) {
                        this@QRCodeActivity.finish()
                    }
                })
        } else {
            (com.alibaba.android.arouter.launcher.a_2.i().c(QRCodeRouteKeys.PATH_QRCODE_ERROR_ACTIVITY)
                .t0(QRCodeRouteKeys.KEY_QRCODE_RESULT, result)
                .L(this, object : o.b() {
                    override fun c(postcard: m.a_2?) {
                        this@QRCodeActivity.finish()
                    }
                }))
        }
        // Runs after either navigation is requested, without waiting for it to complete.
        vibrateDevice();
    }

    override fun h(isDark: Boolean) {

    }

    inner class ClickHandler {
        // 关闭界面
        fun closeActivity() {
            this@QRCodeActivity.finish()
        }

        // 请求存储权限
        fun requestStoragePermissions() {
            val activity = this@QRCodeActivity
            // The picker opens only after both storage permissions are granted. A denial does
            // nothing and leaves the scanner running.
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

    override fun onDestroy() {
        getBinding().zxingView.o()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // 显示扫描框，并且开始识别
        getBinding().zxingView.z()
        // This is paired with E() in onStop, so the camera runs only while the page is visible.
        getBinding().zxingView.D()
    }

    override fun onStop() {
        // 关闭摄像头预览，并且隐藏扫描框
        getBinding().zxingView.E()
        super.onStop()
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        getBinding().eventHandler = ClickHandler()
        // Scan results reach g only once this delegate is set during setStatusBar.
        getBinding().zxingView.setDelegate(this)
    }

}
