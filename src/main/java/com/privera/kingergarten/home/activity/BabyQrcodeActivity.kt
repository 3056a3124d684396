/*
 * Shows a baby's avatar, name, birth date and a QR code that encodes an invite URL ending in the
 * baby's id. setStatusBar fills the views from the routed babyInfo and starts generateQrcode,
 * which encodes the bitmap on an io thread and loads it on the main thread. The top bar's second
 * listener opens a reused BabyInfoDialog: its first option asks for camera and storage permissions
 * and then navigates to "/common/QRCodeActivity", and its second rebuilds the QR code.
 * QrcodeActions, bound as the layout's clickProxy, captures qrcodeLayout as a bitmap to save it to
 * storage or share it.
 */
package com.privera.kingergarten.home.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import image.load
import image.loadBitmap
import app.permission.PermissionManager
import app.urls.inviteParentsUrl
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.third.share.ShareHelper
import com.privera.kingergarten.common.third.share.bean.ICommonShareImgBitmapBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ImageSaveUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityBabyQrcodeBinding
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/home/BabyQrcodeActivity")
class BabyQrcodeActivity : BaseActivity<BaseViewModel, ActivityBabyQrcodeBinding>() {

    /**
     * Filled from the "baby_info" extra. While it is null, the views are left empty and no QR code
     * is generated at start.
     */
    @Autowired(name = "baby_info")
    @JvmField
    var babyInfo: BabyInfoBean? = null

    /**
     * Created the first time the menu opens and reused after that. Its data and listeners are set
     * again on each open.
     */
    private var dialog: BabyInfoDialog? = null

    /**
     * An empty value makes the top bar fall back to the fixed default title.
     */
    @Autowired
    @JvmField
    var title: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_baby_qrcode
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        StatusBarUtils.setTopPadding(this, mDataBind.topbarView)

        // Layout click bindings call the QrcodeActions methods through this proxy.
        mDataBind.clickProxy = QrcodeActions()

        babyInfo?.run {
            load(mDataBind.avatarIv, headImg) {
                placeholder(R.drawable.picture_image_placeholder)
                error(R.drawable.picture_image_placeholder)
            }
            // The pet name is preferred. A null or empty petName falls back to name.
            mDataBind.babyNameTv.text = if (petName.isNullOrEmpty()) name else petName
            mDataBind.babyBirthDayTv.text = birthDate

            generateQrcode()
        }

        mDataBind.topbarView.run {
            setTitleStr(if (title.isEmpty()) "二维码" else title)
            // The first lambda handles back and closes the screen. The second opens the
            // more-actions menu.
            setListeners({
                finish()
            }, {
                showMoreDialog("更多操作", "扫描二维码", "重置二维码" , "取消")
            })
        }

    }

    @SuppressLint("CheckResult")
    private fun generateQrcode(){
        Observable.create<Bitmap> {
            // The id is appended as text, so id 57 gives inviteParentsUrl + "57". A null babyInfo
            // gives "-1".
            val content = inviteParentsUrl + (babyInfo?.id ?: -1)
            // The 140dp side is converted to pixels, so at density 3 the code is 420 by 420 px.
            it.onNext(encodeQrcode(content, DensityUtils.dpToPx(this, 140f)))
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadBitmap(mDataBind.qrcodeIv, it)
            }
    }

    /** The content as a black-on-white QR code bitmap of size x size (zxing). */
    private fun encodeQrcode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        // Pixels are filled row by row: x = it % size and y = it / size. With size 420, index 421
        // is the module at (1, 1).
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     *将视图绘制为位图
     */
    private fun captureView(v: View): Bitmap? {
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache(true)
        // Measuring with EXACTLY at the current size and laying out at the view's current position
        // keeps measuredWidth and measuredHeight equal to the drawn size used for the crop below.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
        v.layout(v.x.toInt(), v.y.toInt(),
            v.x.toInt() + v.measuredWidth, v.y.toInt() + v.measuredHeight)
        val b = v.drawingCache
        val bitmap = if (b != null) {
            // The crop copies the pixels out of the drawing cache, so the result stays valid after
            // destroyDrawingCache. It is null when no cache could be built.
            Bitmap.createBitmap(b, 0, 0, v.measuredWidth, v.measuredHeight)
        } else {
            null
        }
        v.isDrawingCacheEnabled = false
        v.destroyDrawingCache()
        return bitmap
    }

    private fun showMoreDialog(title: String, oneStr: String, twoStr: String, threeStr: String){
        if (dialog == null) {
            dialog = BabyInfoDialog(this)
        }
        // Labels and actions are reapplied on every open, so each call decides what the shared
        // dialog shows.
        dialog!!.setData(title, oneStr,twoStr, threeStr)
        dialog!!.setClickListeners({
            PermissionManager.requestPermissions(this, object : PermissionManager.RequestCallback {
                override fun onGranted() {
                    ARouter.getInstance().build("/common/QRCodeActivity").navigation()
                }

                override fun onDenied(permissionDeny: List<String>) {
                }

                override fun onDeniedAndNoAsk(permissionDeny: List<String>, permissionNoAsk: List<String>) {
                }

            }, PermissionStr.CAMERA, PermissionStr.WRITE_EXTERNAL_STORAGE, PermissionStr.READ_EXTERNAL_STORAGE)
        }, {
            // The second option re-encodes from the current babyInfo id and replaces the displayed
            // image.
            generateQrcode()
        }, {

        })
        dialog!!.show()
    }

    inner class QrcodeActions {
        @SuppressLint("CheckResult")
        fun requestSaveQrcode() {
            val activity = this@BabyQrcodeActivity
            PermissionManager.requestPermissions(activity, object : PermissionManager.RequestCallback {
                override fun onGranted() {
                    // The view is drawn here on the main thread, and only the file write moves to
                    // the io thread.
                    val captured = activity.captureView(activity.mDataBind.qrcodeLayout)
                    Observable.create<Boolean>{
                        it.onNext(
                            ImageSaveUtils.saveBitmap(
                                activity,
                                captured,
                                System.currentTimeMillis().toString() + ".jpg"
                            )
                        )
                        it.onComplete()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // A toast appears only when saveBitmap reports true. A false result shows
                        // nothing.
                        if (it) ToastUtils.show("保存成功")
                    }
                }

                override fun onDenied(permissionDeny: List<String>) {
                }

                override fun onDeniedAndNoAsk(permissionDeny: List<String>, permissionNoAsk: List<String>) {
                }
            }, PermissionStr.WRITE_EXTERNAL_STORAGE)
        }

        fun shareQrcodeImage() {
            // The capture is passed straight to the share helper, even when it is null.
            ShareHelper.shareImage(ICommonShareImgBitmapBean(captureView(mDataBind.qrcodeLayout), 0))
        }
    }
}
