/*
 * Lets the user take an image from the gallery or the camera, then either crops it to a square or
 * compresses it with Luban, and hands the result to listeners as a ChooseImageEvent on the default
 * EventBus. chooseImage stores the zoom flag and a caller-given type and shows the source dialog.
 * The picker, camera and crop screens are all started for a result, so the host activity must
 * forward its results to onActivityResult here. File and uri state waits in fields of this
 * singleton between steps, so one pick runs at a time and a new chooseImage call replaces the
 * previous type and flag.
 */
package common.imagepick

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.privera.kingergarten.common.web.bean.ChooseImageEvent
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

@SuppressLint("StaticFieldLeak")
object ChooseImageTool {


    private const val TAG: String = "ChooseImageTool"

    // 相册选择的请求码
    private const val PICK_REQUEST_CODE = 0

    //相机拍摄的请求码
    private const val CAMERA_REQUEST_CODE = 1

    //裁剪图片的请求码
    private const val CROP_REQUEST_CODE = 2

    //打开缩放界面的请求码：来自相册
    const val ALBUM_ZOOM_REQUEST_CODE = 6

    //打开缩放界面的请求码：来自相机
    const val CAMERA_ZOOM_REQUEST_CODE = 7

    //保存裁剪之后的图片
    private var cropOutputUri: Uri? = null

    //保存相机拍摄的图片
    private var cameraFile: File? = null

    //相机拍摄的图片
    private var captureUri: Uri? = null

    //选择图片后，是否打开缩放界面
    private var zoomEnabled: Boolean = false

    //选择类型
    var selectedType: String = ""
        /**
         * Only chooseImage writes it; each event posted here carries its value at posting time.
         */
        private set

    /**
     * which is the index into the dialog items: 0 opens the gallery, 1 the camera, any other value
     * does nothing.
     */
    private fun onSourceChosen(activity: Activity, di: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
                activity.startActivityForResult(intent, PICK_REQUEST_CODE)
            }
            1 -> {
                openCamera(activity = activity)
            }
        }
    }

    /**
     * Returns the MediaStore DATA column of the first row matching selection, or an empty string
     * when there is no cursor, no row, no such column or a null value.
     */
    private fun getDataColumn(uri: Uri, selection: String, activity: Activity): String {
        val projection: Array<String> = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity.contentResolver.query(uri, projection, selection, null, null)
        var path = ""
        cursor?.use {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(projection[0])
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex) ?: ""
                }
            }
        }
        return path
    }

    /**
     * ignoreBy(100) leaves images under 100 KB uncompressed; the outcome arrives in
     * ChooseImageCompressCallback.
     */
    private fun compressImage(activity: Activity, uri: Uri?) {
        Luban.with(activity)
                .load(uri)
                .ignoreBy(100)
                .filter { path ->
                    return@filter !TextUtils.isEmpty(path) && path.lowercase().endsWith(".gif").not()
                }
                .setCompressListener(ChooseImageCompressCallback())
                .launch()
    }

    /**
     * Asks the system crop action for a 1:1 image, 25dp per side after DensityUtils conversion,
     * written to a cache file named by the current milliseconds plus crop.jpg; the result returns
     * as CROP_REQUEST_CODE.
     */
    private fun cropImage(uri: Uri?, activity: Activity) {
        val dateTaken = System.currentTimeMillis()
        val outputFile = File(activity.externalCacheDir, "${dateTaken}crop.jpg")
        cameraFile = File(Environment.getExternalStorageDirectory(), "image.jpg")
        if (uri == null) {
            ToastUtils.showToast("路径不存在")
            return
        }
        cropOutputUri = Uri.fromFile(outputFile)
        val intent = Intent("com.android.camera.action.CROP")

        // Assigning flags replaces any others with the read grant, which the crop app needs to
        // open a content uri such as the FileProvider uri from openCamera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, "image/*")
        } else {
            intent.setDataAndType(uri, "image/*")
        }
        intent.putExtra("crop", "true")//如果是true就会进行裁剪,如果为null、false就不会进行裁剪
        intent.putExtra("scale", true)//是否保留比例
        intent.putExtra("aspectX", 1)//X方向上的比例
        intent.putExtra("aspectY", 1)//Y方向上的比例
        intent.putExtra("outputX", DensityUtils.dp2px(25f))//裁剪区的宽
        intent.putExtra("outputY", DensityUtils.dp2px(25f))//裁剪区的高
        // With return-data false the cropped image is not put in the result Intent; it is read
        // back from cropOutputUri.
        intent.putExtra("return-data", false)//是否返回数据
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri)//裁剪结果的保存地址
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())//设置格式
        intent.putExtra("noFaceDetection", true) // no face detection
        activity.startActivityForResult(intent, CROP_REQUEST_CODE)
    }

    /**
     * Creates a timestamp-named file in the external cache dir and asks the camera app to write
     * the photo there; the result returns as CAMERA_REQUEST_CODE.
     */
    private fun openCamera(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraFile = File(activity.externalCacheDir, "${System.currentTimeMillis()}crop.jpg")
        captureUri = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            captureUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", cameraFile!!)
        } else {
            captureUri = Uri.fromFile(cameraFile)
        }
        //拍摄结果的保存地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    /**
     * type comes back in the resulting ChooseImageEvent so listeners can tell requests apart; zoom
     * true routes the image through the crop screen instead of compression.
     */
    fun chooseImage(activity: Activity, type: String, zoom: Boolean = false) {
        zoomEnabled = zoom
        selectedType = type
        val normalDialog = AlertDialog.Builder(activity).apply {
            setTitle("选择图片")
            val items = arrayOf("选择本地照片", "拍照")
            setNegativeButton("取消", null)
            setItems(items) { di, which ->
                onSourceChosen(activity, di, which)
            }
        }.create()
        normalDialog.show()
    }

    /**
     * Dispatches on the three private request codes; any result other than RESULT_OK, such as a
     * cancelled picker, posts no event.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_REQUEST_CODE -> {
                    if (zoomEnabled) {
                        cropImage(data?.data, activity)
                    } else {
                        val picturePath = data?.data
                        // The compressor is given a file uri, so the picked uri is first resolved
                        // to a file path.
                        val path = if (DocumentsContract.isDocumentUri(activity, picturePath)) {
                            val docId = DocumentsContract.getDocumentId(picturePath)
                            when {
                                "com.android.providers.media.documents" == picturePath?.authority -> {
                                    // A media document id looks like image:42; the part after the
                                    // colon is the MediaStore row id, giving the selection _id=42.
                                    val id = docId.split(":".toRegex()).toTypedArray()[1]
                                    getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + id, activity)
                                }
                                "com.android.providers.downloads.documents" == picturePath?.authority -> {
                                    // Only a numeric downloads document id is a row id; other ids
                                    // give no path.
                                    val contentUri = docId.toLongOrNull()?.let { ContentUris.withAppendedId(
                                            Uri.parse("content://downloads/public_downloads"), it) }
                                    if (contentUri != null) getDataColumn(contentUri, "", activity) else ""
                                }
                                else -> {
                                    ""
                                }
                            }
                        } else if ("content".equals(picturePath?.scheme ?: "", ignoreCase = true)) {
                            getDataColumn(picturePath!!, "", activity)
                        } else if ("file".equals(picturePath?.scheme ?: "", ignoreCase = true)) {
                            picturePath?.path ?: ""
                        } else {
                            ""
                        }
                        Logger.d(TAG, path)
                        compressImage(activity, Uri.fromFile(File(path)))
                    }
                }
                CAMERA_REQUEST_CODE -> {
                    if (zoomEnabled) {
                        cropImage(captureUri, activity)
                    } else {
                        // On N and later captureUri is a FileProvider content uri, so compression
                        // reads the photo straight from cameraFile; earlier, captureUri is already
                        // a file uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            compressImage(activity, Uri.fromFile(cameraFile))
                        } else {
                            compressImage(activity, captureUri)
                        }
                    }

                }
                // Posts the crop output uri, a File built from its path and the stored type; no
                // compression runs on this path.
                CROP_REQUEST_CODE -> {
                    //发送事件
                    EventBus
                            .getDefault()
                            .post(ChooseImageEvent(
                                    cropOutputUri,
                                    File(cropOutputUri?.path),
                                    selectedType
                            ))
                }
            }
        }
    }

    /**
     * onSuccess reads selectedType when compression finishes, so a chooseImage call made meanwhile
     * changes the type sent.
     */
    class ChooseImageCompressCallback : OnCompressListener {
        override fun onSuccess(file: File?) {
            EventBus
                    .getDefault()
                    .post(ChooseImageEvent(
                            Uri.fromFile(file),
                            file,
                            selectedType
                    ))
        }

        @SuppressLint("CheckResult")
        override fun onStart() {
        }

        /**
         * A failed compression is only logged, so listeners receive no ChooseImageEvent.
         */
        override fun onError(e1: Throwable?) {
            Logger.d(TAG, e1?.message)
        }


    }
}
