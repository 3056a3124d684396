/*
 * Uploads images, files and videos to the server and turns callback-based transcoding and
 * uploading into suspend functions that return an ApiResponse. Image paths become multipart parts
 * sent through CommonApiHolder's API, while http and https URLs are passed through without a
 * request. Videos are transcoded with a 720p preset into a temp file in the app cache, then sent
 * with uploadManager. A listener installed on uploadManager resumes the suspended coroutine when
 * the upload reports back. The two private callback classes parse that report the same way, and
 * UploadCallback also deletes the temp file.
 */
package com.privera.kingergarten.common.base.ext

import com.privera.kingergarten.common.CommonApiHolder
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.bean.Upload
import com.privera.kingergarten.common.bean.UploadData
import com.privera.kingergarten.common.network.config.ApiConfig
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.common.utils.UploadManager
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.JsonUtils
import com.guoxiaoxing.phoenix.compress.video.MediaTranscoder
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets
import exception.ErrorInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import storage.StorageUtils
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FileUploadHelper {

    /**
     * Each upload installs its own listener with setOnUploadProcessListener, and the callback
     * clears it again before it resumes.
     */
    val uploadManager = UploadManager.getInstance()

    /**
     * Suspends until one of three things happens: transcoding fails, transcodeVideo throws
     * IOException, or the upload reports back through UploadCallback. A successful upload gives
     * the parsed UploadData list. A failed transcode or upload surfaces as ErrorInfo "300" or a
     * "300" response.
     */
    suspend fun compressAndUploadVideo(file: File?): ApiResponse<List<UploadData>> =
        suspendCoroutine { continuation ->
            val compress = try {
                // The temp copy goes in a "moviesCompress" folder under the app cache dir. The
                // result of mkdir is ignored, so an existing folder is fine. createTempFile picks
                // a unique compress*.mp4 name, so two compressions never share an output file.
                val moviesCompress =
                    File(StorageUtils.getAppCacheDir(AppProviders.application), "moviesCompress")
                moviesCompress.mkdir()
                File.createTempFile("compress", ".mp4", moviesCompress)
            } catch (e: IOException) {
                // This throw happens inside suspendCoroutine's block before transcoding starts, so
                // it reaches the caller directly as the exception of this call.
                throw ErrorInfo("300", "上传视频失败 ")
            }
            try {
                // Transcoding reports through the listener below rather than by returning. Nothing
                // here resumes the continuation except the failure paths and the upload callback.
                MediaTranscoder.getInstance().transcodeVideo(
                    file?.absolutePath,
                    compress.absolutePath,
                    MediaFormatStrategyPresets.createAndroid720pStrategy(),
                    object : MediaTranscoder.Listener {

                        override fun onTranscodeCompleted() {
                            Logger.info("HttpRequestManger", "complete")
                            // The callback receives the temp file so it can delete the compressed
                            // copy after the upload reports back. It is set before the upload
                            // starts, which may end first.
                            uploadManager.setOnUploadProcessListener(
                                UploadCallback(
                                    continuation,
                                    compress,
                                    this@FileUploadHelper
                                )
                            )
                            // The compressed copy is posted under the form field "file" to the
                            // uploadFile endpoint on ApiConfig.baseUrl.
                            uploadManager.upload(
                                compress,
                                "file",
                                ApiConfig.baseUrl + "public/uploadFile",
                                null
                            )
                        }

                        override fun onTranscodeFailed(e: Exception?) {
                            // The partial output is deleted before the coroutine resumes with the
                            // error.
                            FileUtils.deleteFile(compress)
                            continuation.resumeWithException(ErrorInfo("300", "上传视频失败"))
                        }

                        override fun onTranscodeProgress(progress: Double) {
                        }

                        override fun onTranscodeCanceled() {}
                    }
                )
            } catch (e: IOException) {
                e.printStackTrace()
                // The output file already exists at this point, so it is removed here too, and the
                // caller gets the same error as a failed transcode.
                FileUtils.deleteFile(compress)
                continuation.resumeWithException(ErrorInfo("300", "上传视频失败"))
            }

        }

    /**
     * 上传单张图片
     * @param images 需要上传的图片，可以是网络图片，则不再上传
     */
    suspend fun uploadImage(images: String): ApiResponse<List<String>> {
        // An empty path yields a success with one empty-string entry rather than an empty list, so
        // callers still get exactly one element.
        if (images.isEmpty()) {
            return ApiResponse("200", "", mutableListOf(""))
        }
        // Remote URLs are returned unchanged as the single result without any request.
        if (images.startsWith("http://") || images.startsWith("https://")) {
            return ApiResponse("200", "", mutableListOf(images))
        }
        val file = File(images)
        if (!file.exists()) {//如果文件不存在创建这个文件
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The file is sent as generic octet-stream under field "file" with its own file name. A
        // file that was just created is sent empty.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The server's response is returned as is. Unlike uploadImages, no success check or
        // ErrorInfo is raised here.
        return CommonApiHolder.getApi().uploadImage(body)
    }

    /**
     * 上传图片
     *
     * @param images 图片集合
     * @return 上传后的图片Url集合
     */
    suspend fun uploadImages(images: List<String>?): ApiResponse<List<String>> {
        // A null or empty list is an error here, whereas uploadImage accepts an empty string.
        if (images.isNullOrEmpty()) throw ErrorInfo("300", "images is empty")
        val requestFileList = mutableListOf<MultipartBody.Part>()
        val noNeedUploads = mutableListOf<String>()
        // Remote URLs are collected in noNeedUploads. Each local path becomes one part, in list
        // order, so the server's URLs can be matched back by position.
        for (image in images) {
            if (image.startsWith("http://") || image.startsWith("https://")) {
                noNeedUploads.add(image)
                continue
            }
            val file = File(image)
            if (!file.exists()) {
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val requestFile =
                file.asRequestBody("application/octet-stream".toMediaType())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            requestFileList.add(body)
        }
        // When every entry is remote, no request is made and the input list is returned.
        if (requestFileList.isEmpty()) {
            return ApiResponse("200", "", images)
        }
        val baseResponse = CommonApiHolder.getApi().uploadImages(requestFileList)

        // A failed response is rethrown with the server's own status code and message.
        if (!baseResponse.isSuccess)
            throw ErrorInfo(
                baseResponse.statusCode,
                baseResponse.message
            )
        val uploadedUrls = baseResponse.data.iterator()
        val orderedUrls = images.mapNotNull { image ->
            if (noNeedUploads.contains(image)) image
            else if (uploadedUrls.hasNext()) uploadedUrls.next() else null
        }
        return ApiResponse("200", "", orderedUrls)
    }

    /**
     * Unlike compressAndUploadVideo, the file is uploaded without compression and is not deleted
     * afterwards.
     */
    suspend fun uploadFile(file: File?): ApiResponse<List<UploadData>> =
        suspendCoroutine { continuation ->
            // The listener goes first: the upload may end before the next line would run.
            uploadManager.setOnUploadProcessListener(SimpleUploadCallback(continuation, this))
            uploadManager.upload(file, "file", ApiConfig.baseUrl + "public/uploadFile", null)

        }

    /**
     * Turns one upload report into an ApiResponse and resumes the waiting uploadFile call with it.
     * It never resumes with an exception.
     */
    private class SimpleUploadCallback(
        private val continuation: Continuation<ApiResponse<List<UploadData>>>,
        private val helper: FileUploadHelper
    ) : UploadManager.UploadListener {
        override fun onUploadProcess(uploadSize: Int) {}
        override fun initUpload(fileSize: Int) {}

        override fun onUploadDone(responseCode: Int, message: String) {
            val apiResponse: ApiResponse<List<UploadData>>
            // responseCode 1 means message holds the server's JSON body. Any other code becomes
            // status "300", with message used as the error text.
            if (responseCode != 1) {
                apiResponse = ApiResponse(
                    "300",
                    message,
                    mutableListOf<UploadData>()
                )

            } else {
                val upload = JsonUtils.getInstance().fromJson(message, Upload::class.java)
                // A non-200 status inside the body keeps that code and message with an empty data
                // list.
                if (upload.statusCode == 200) {
                    apiResponse = ApiResponse(upload.statusCode.toString(), "", upload.data)
                } else {
                    apiResponse = ApiResponse(
                        upload.statusCode.toString(),
                        upload.message?.toString() ?: "",
                        mutableListOf()
                    )
                }
            }
            // The listener is cleared before resuming so a later completion cannot reach this
            // continuation. Resuming a continuation twice throws IllegalStateException.
            helper.uploadManager.setOnUploadProcessListener(null)
            continuation.resume(apiResponse)
        }
    }

    /**
     * Behaves like SimpleUploadCallback, and also owns the compressed temp file, which it deletes
     * after resuming.
     */
    private class UploadCallback(
        private val continuation: Continuation<ApiResponse<List<UploadData>>>,
        private val file: File,
        private val helper: FileUploadHelper
    ) :
        UploadManager.UploadListener {
        override fun onUploadProcess(uploadSize: Int) {
        }

        override fun initUpload(fileSize: Int) {
        }

        override fun onUploadDone(responseCode: Int, message: String) {
            val apiResponse: ApiResponse<List<UploadData>>
            if (responseCode != 1) {
                apiResponse = ApiResponse(
                    "300",
                    message,
                    mutableListOf<UploadData>()
                )

            } else {
                val upload = JsonUtils.getInstance().fromJson(message, Upload::class.java)
                if (upload.statusCode == 200) {
                    apiResponse = ApiResponse(upload.statusCode.toString(), "", upload.data)
                } else {
                    apiResponse = ApiResponse(
                        upload.statusCode.toString(),
                        upload.message?.toString() ?: "",
                        mutableListOf()
                    )
                }
            }
            helper.uploadManager.setOnUploadProcessListener(null)
            continuation.resume(apiResponse)
            // the compressed temp file is no longer needed once the upload finished
            FileUtils.deleteFile(file)
        }
    }

}
