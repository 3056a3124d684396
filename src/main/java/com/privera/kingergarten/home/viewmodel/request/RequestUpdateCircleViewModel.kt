/*
 * Sends edits of an existing circle post. updateCircle takes the post being edited along with the
 * new text, labels, record time, visibility and picked media, and runs updateCircleByMedia inside
 * ResultStateExt.request, which routes the outcome to circleUpdateResult. updateCircleByMedia
 * checks only the first media item's MIME type and picks one of four paths: text, video, audio or
 * images. Each path builds the same hand-written JSON shape, sets resourceType to 2, 0, 3 or 1
 * with its own resourcePath and time, and posts it through editDynamic. Upload failures are thrown
 * as ErrorInfo rather than returned as a response.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.FileUploadHelper
import com.privera.kingergarten.common.base.ext.UploadHelperProvider
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.ResultStateExt
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.bean.BigLabelBean
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CircleUpdateInfoBean
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import exception.ErrorInfo
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

/**
 * 圈子编辑
 */
class RequestUpdateCircleViewModel : BaseViewModel() {

    /**
     * Receives the request state from requestCircleDetail, whose body is a nullable String.
     */
    val stringResult = MutableLiveData<ResultState<String?>>()
    /**
     * Receives the request state from updateCircle, carrying the post data that editDynamic
     * returns.
     */
    val circleUpdateResult = MutableLiveData<ResultState<CircleUpdateInfoBean?>>()

    /**
     * Passes dyId to the API's deleteDynamic call through ResultStateExt.request and posts the
     * state into stringResult.
     */
    fun requestCircleDetail(dyId: String) {
        ResultStateExt.request(this, {
            val resp = HomeApiProvider.getApi().deleteDynamic(dyId)
            resp
        }, stringResult, true, "")
    }

    suspend fun updateTextCircle(
        dyId: String,
        userId: String,
        babyId: Int,
        info: String,
        labels: String,
        showUser: String,
        recordTime: String,
        createTime: String,
    ): ApiResponse<CircleUpdateInfoBean?> {
        // For a text-only edit, resourcePath is empty and time is 0. Only info and labels go
        // through escapeJson. babyId and userId are written without quotes, and the other values
        // are inserted as they are.
        val json =
            "{\n  \"babyId\": $babyId,\n  \"id\": \"$dyId\",\n  \"info\": \"${escapeJson(info)}\",\n  \"label\": \"${escapeJson(labels)}\",\n  \"createTime\": \"$createTime\",\n  \"recordTime\": \"$recordTime\",\n  \"resourcePath\": \"\",\n  \"resourceType\": \"2\",\n  \"showUser\": \"$showUser\",\n  \"time\": 0,\n  \"userId\": $userId\n}"
        // The JSON string is sent as a text/plain body in UTF-8.
        val requestBody: RequestBody = RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), json)


        return HomeApiProvider.getApi().editDynamic(requestBody);
    }

    /**
     * The id, babyId, userId and createTime come from circleData, so the existing post is
     * identified and keeps its creation time. A null createTime becomes an empty string.
     * Everything else comes from the user's edits.
     */
    fun updateCircle(
        circleData: CircleInfoBean,
        info: String,
        label: List<BigLabelBean>,
        recordTime: String,
        medias: List<LocalMedia>,
        showUser: String,
    ) {
        var labels = ""
        if (label.size > 1) {
            val buffer = StringBuilder()
            for (i in label.indices) {
                if (i != 0) {
                    if (i != label.size - 1) {
                        buffer.append(",")
                    }
                }
                if (label[i].title.isNotEmpty()) {
                    buffer.append(label[i].title)
                }
            }
            labels = buffer.toString()
        }
        // Runs the suspend upload-and-edit chain inside the request helper, with its result routed
        // to circleUpdateResult.
        ResultStateExt.request(this, {
            updateCircleByMedia(
                circleData.id,
                circleData.babyId,
                circleData.userId,
                info,
                labels,
                medias,
                showUser,
                recordTime,
                circleData.createTime ?: ""
            )
        }, circleUpdateResult, true, "")
    }

    /**
     * Uploads the file at audioPath through the shared helper's uploadImage call. The first
     * returned URL becomes resourcePath, resourceType is 3, and time carries the duration.
     */
    suspend fun uploadAudioCircle(
        dyId: String,
        userId: String,
        babyId: Int,
        info: String,
        labels: String,
        audioPath: String,
        duration: Long,
        showUser: String,
        recordTime: String,
        createTime: String,
    ): ApiResponse<CircleUpdateInfoBean?> {
        val audioController: FileUploadHelper = UploadHelperProvider.uploadHelper
        val imageUrl = audioController.uploadImage(audioPath)
        // There are two failure cases. An unsuccessful upload rethrows the helper's own status
        // code and message. A successful upload that returns no URLs throws code 300.
        if (imageUrl.isSuccess) {
            if (imageUrl.data.isNotEmpty()) {
                // A single file was uploaded, so only the first returned URL is used.
                val audUrl = imageUrl.data[0]
                val json =
                    "{\n  \"babyId\": $babyId,\n  \"id\":\"$dyId\",\n  \"info\": \"${escapeJson(info)}\",\n  \"label\": \"${escapeJson(labels)}\",\n  \"createTime\":\"$createTime\",\n  \"recordTime\": \"$recordTime\",\n  \"resourcePath\": \"$audUrl\",\n  \"resourceType\": \"3\",\n  \"showUser\": \"$showUser\",\n  \"time\": $duration, \n  \"userId\": $userId\n}"
                val requestBody: RequestBody = RequestBody.create(
                    "text/plain;charset=utf-8".toMediaTypeOrNull(), json
                )
                return HomeApiProvider.getApi().editDynamic(requestBody);
            } else {
                throw ErrorInfo("300", "上传图片失败")
            }

        } else {
            throw ErrorInfo(imageUrl.statusCode, imageUrl.message)
        }
    }

    /**
     * With an empty list, this sends a text edit. Otherwise only medias[0] decides the type. For
     * example, a list holding a video followed by two images is sent as a video edit using only
     * that video.
     */
    suspend fun updateCircleByMedia(
        dyId: String,
        babyId: Int,
        userId: String,
        info: String,
        labels: String,
        medias: List<LocalMedia>,
        showUser: String,
        recordTime: String,
        createTime: String,
    ): ApiResponse<CircleUpdateInfoBean?> {
        if (medias.isEmpty()) {
            return updateTextCircle(
                dyId,
                userId,
                babyId,
                info,
                labels,
                showUser,
                recordTime,
                createTime,
            )
        } else {
            val firstMedia = medias[0]
            return if (PictureMimeType.isHasVideo(firstMedia.mimeType)) {
                // Uses androidQToPath when it is set, otherwise falls back to path.
                val videoPath =
                    if (firstMedia.androidQToPath.isNullOrEmpty()) firstMedia.path else firstMedia.androidQToPath
                uploadVideoCircle(
                    dyId,
                    userId,
                    babyId,
                    info,
                    labels,
                    videoPath,
                    firstMedia.duration,
                    showUser,
                    recordTime,
                    createTime,
                )
            } else if (PictureMimeType.isHasAudio(firstMedia.mimeType)) {
                // For a content-scheme path, the androidQToPath value is used. Any other path is
                // passed on directly.
                val audioPath =
                    if (PictureMimeType.isContent(firstMedia.path)) firstMedia.androidQToPath else firstMedia.path
                uploadAudioCircle(
                    dyId,
                    userId,
                    babyId,
                    info,
                    labels,
                    audioPath,
                    firstMedia.duration,
                    showUser,
                    recordTime,
                    createTime,
                )
            } else {
                // Any MIME type that is neither video nor audio, such as an image, sends the whole
                // list rather than just the first item.
                uploadImageCircle(
                    dyId,
                    userId,
                    babyId,
                    info,
                    labels,
                    medias,
                    showUser,
                    recordTime,
                    createTime,
                )
            }
        }
    }

    /**
     * Turns each media item into its display path, uploads all paths in one call, and joins the
     * returned URLs into one resourcePath with resourceType 1 and time 0.
     */
    suspend fun uploadImageCircle(
        dyId: String,
        userId: String,
        babyId: Int,
        info: String,
        labels: String,
        medias: List<LocalMedia>,
        showUser: String,
        recordTime: String,
        createTime: String,
    ): ApiResponse<CircleUpdateInfoBean?> {
        val filePathList: MutableList<String> = ArrayList()
        if (medias.isNotEmpty()) {
            for (m in medias) {
                filePathList.add(getDisplayPath(m))
            }
        }

        val uploadController: FileUploadHelper = UploadHelperProvider.uploadHelper
        // 上传图片文件
        val imageUrl = uploadController.uploadImages(filePathList)
        // Failure handling matches the audio path. An unsuccessful upload rethrows the helper's
        // status code and message. An upload that returns no URLs throws code 300.
        if (imageUrl.isSuccess) {
            if (imageUrl.data.isNotEmpty()) {
                var images = ""
                // A single URL is used as it is. For several URLs, a comma goes before every URL
                // except the first, so the URLs u1 and u2 become "u1,u2".
                if (imageUrl.data.size == 1) {
                    images = imageUrl.data[0]
                } else {
                    val buffer = StringBuilder()
                    for (i in imageUrl.data.indices) {
                        if (i != 0) {
                            buffer.append(",")
                        }
                        buffer.append(imageUrl.data[i])
                    }
                    images = buffer.toString()
                }
                val json =
                    "{\n  \"babyId\": $babyId,\n  \"id\": \"$dyId\",\n  \"info\": \"${escapeJson(info)}\",\n  \"label\": \"${escapeJson(labels)}\",\n  \"createTime\": \"$createTime\",\n  \"recordTime\": \"$recordTime\",\n  \"resourcePath\": \"$images\",\n  \"resourceType\": \"1\",\n  \"showUser\": \"$showUser\",\n  \"time\": 0,\n  \"userId\": $userId\n}"
                val requestBody: RequestBody = RequestBody.create(
                    "text/plain;charset=utf-8".toMediaTypeOrNull(), json
                )
                return HomeApiProvider.getApi().editDynamic(requestBody);
            } else {
                throw ErrorInfo("300", "上传图片失败")
            }
        } else {
            throw ErrorInfo(imageUrl.statusCode, imageUrl.message)
        }
    }

    /**
     * A path that starts with http is treated as an already-hosted video and sent without
     * uploading. Any other value is parsed as a Uri, resolved to a File, then compressed and
     * uploaded before the edit is posted.
     */
    suspend fun uploadVideoCircle(
        dyId: String,
        userId: String,
        babyId: Int,
        info: String,
        labels: String,
        videoPath: String,
        duration: Long,
        showUser: String,
        recordTime: String,
        createTime: String,
    ): ApiResponse<CircleUpdateInfoBean?> {

        var videoUrl: String? = null

        if (videoPath.startsWith("http") || videoPath.startsWith("https:")) {
            videoUrl = videoPath
        } else {
            // Resolves the parsed Uri to a File through the application context.
            val videoFile = FileUtils.uriToFile(
                Uri.parse(videoPath),
                AppProviders.getApplication()
            )
            Logger.log("RequestCircleViewModel", "videoFile: ${videoFile.absolutePath}")
            // 选择视频文件后，上传到服务器
            val uploadController: FileUploadHelper = UploadHelperProvider.uploadHelper
            val videoUpload = uploadController.compressAndUploadVideo(videoFile)
            // A failed upload and a successful upload with no data both throw the same code-300
            // error. The helper's own status code and message are not passed on here.
            if (videoUpload.isSuccess) {
                if (videoUpload.data.isEmpty()) {
                    throw ErrorInfo("300", "上传视频失败")
                }
                // Only the url of the first uploaded item is kept as resourcePath.
                videoUrl = videoUpload.data[0].url;
            } else {
                throw ErrorInfo("300", "上传视频失败")
            }
        }

        // resourceType is 0, and time carries the video duration from the picked media.
        val json =
            "{\n  \"babyId\": $babyId,\n  \"id\": \"$dyId\",\n  \"info\": \"${escapeJson(info)}\",\n  \"label\": \"${escapeJson(labels)}\",\n  \"createTime\": \"$createTime\",\n  \"recordTime\": \"$recordTime\",\n  \"resourcePath\": \"$videoUrl\",\n  \"resourceType\": \"0\",\n  \"showUser\": \"$showUser\",\n  \"time\": $duration,\n  \"userId\": $userId\n}"

        val requestBody: RequestBody = RequestBody.create(
            "text/plain;charset=utf-8".toMediaTypeOrNull(), json
        )

        return HomeApiProvider.getApi().editDynamic(requestBody);
    }

    // 转义文本中的引号、反斜杠和控制字符，使其可放入 JSON 字符串
    private fun escapeJson(value: String): String {
        // JSONObject.quote escapes the text and wraps it in double quotes. The substring removes
        // those outer quotes so the result can sit inside quotes the template already supplies.
        // For example, the input He said "hi" is quoted to "He said \"hi\"" and trimmed to He said
        // \"hi\". An empty input is quoted to two quote marks and trimmed back to empty.
        val quoted = JSONObject.quote(value)
        return quoted.substring(1, quoted.length - 1)
    }
}
