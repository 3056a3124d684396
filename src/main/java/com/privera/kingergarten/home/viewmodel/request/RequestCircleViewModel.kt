/*
 * Backs the circle feed screen: it loads and sorts dynamics, deletes and posts comments and
 * expressions, and publishes new dynamics with text, images, video or audio. Each operation calls
 * HomeApiProvider's API inside requestWithCallbacks or requestToLiveData and reports a ResultState
 * through one of the MutableLiveData fields, so observers learn of results only through those
 * fields. Publishing is a chain: publishDynamic builds the baby id and label strings, publish
 * picks a branch from the first media's MIME type, and that suspend function uploads any file
 * before posting a hand-built JSON body to addDynamic. Upload failures are thrown as ErrorInfo,
 * not returned.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.UploadHelperProvider
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestToLiveData
import com.privera.kingergarten.framework.ext.requestWithCallbacks
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.bean.BigLabelBean
import com.privera.kingergarten.home.bean.BodyInfoBean
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CommentBean
import com.privera.kingergarten.home.bean.CommentConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import exception.ErrorInfo
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

class RequestCircleViewModel:BaseViewModel() {
    /**
     * Receives the feed from loadCircleList after entries of resourceType "4" have had bodyInfo
     * parsed and the list has been sorted by CircleRecordTimeComparator.
     */
    val circleListLiveData = MutableLiveData<ResultState<List<CircleInfoBean>>>()
    /**
     * Fed by requestToLiveData with whatever ApiResponse the publish chain returns, or the
     * ErrorInfo it throws.
     */
    val publishLiveData = MutableLiveData<ResultState<String>>()
    //点击评论后的配置信息
    var replyConfigLiveData = MutableLiveData<ResultState<CommentConfig>>()
    /**
     * Set only locally by updateEditConfig and never by a network call, so its state is always
     * success.
     */
    var editConfigLiveData = MutableLiveData<ResultState<CommentConfig>>()

    //删除评论回调
    val commentConfigLiveData = MutableLiveData<ResultState<CommentConfig>>()
    //顶级评论回调
    val commentLiveData = MutableLiveData<ResultState<CommentBean>>()
    //添加表情
    val expressionLiveData = MutableLiveData<ResultState<CommentBean>>()

    /**
     * 删除评论
     * @param adapterPosition Int
     * @param comId String
     */
    fun deleteComment(adapterPosition:Int,comId:String){
        // On success the adapter position and comment id go back in a CommentConfig, so the
        // observer knows which row the deletion refers to without keeping its own state.
        requestWithCallbacks(
            {
                HomeApiProvider.getApi().deleteComment(comId)
            },onSuccess = {
                commentConfigLiveData.value = ResultState.factory.success(CommentConfig(adapterPosition,0,comId))
            },onError = {
                commentConfigLiveData.value = ResultState.factory.error(it)
            }, true, ""
        )
    }
    /**
     * 发表评论
     */
    fun addComment(babyId:Int,
          dyId:String,// 动态id
          expression:Int,
          userId:Int,
          info:String,
          toId:String,
          type:Int
          ){
            // String values go through JSONObject.quote, which adds the surrounding quotes and
            // escapes characters such as quotes and newlines; for example, info He said "hi"
            // becomes "He said \"hi\"". The Int fields are inserted unquoted as JSON numbers.
            val jobName =
                "{\n" +
                        "  \"babyId\": $babyId,\n" +
                        "  \"dynamicId\": ${JSONObject.quote(dyId)},\n" +
                        "  \"expressionType\": $expression,\n" +
                        "  \"fromId\": $userId,\n" +
                        "  \"info\": ${JSONObject.quote(info)},\n" +
                        "  \"toId\": ${JSONObject.quote(toId)},\n" +
                        "  \"type\": $type\n" +
                        "}"
            // The JSON text is sent with a text/plain UTF-8 media type rather than
            // application/json.
            val requestBody =
                RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), jobName)
            requestToLiveData(
                {
                    // The server's reply is posted to commentLiveData as the new top-level
                    // comment.
                    HomeApiProvider.getApi().addComment(requestBody)
                }, commentLiveData, true, ""
            )
    }


    /**
     * Sends the chosen expressionType for a dynamic through the editComment endpoint and posts the
     * returned CommentBean to expressionLiveData.
     */
    fun addExpression(babyId:Int,
          dyId:String,
          userId:Int,
          expressionType:Int
          ){
        requestToLiveData(
            {
                HomeApiProvider.getApi().editComment(babyId,dyId,userId,expressionType)
            }, expressionLiveData, true, ""
        )
    }

    /**
     * 修改评论数据源
     * @param config CommentConfig
     */
    fun updateEditConfig(config: CommentConfig){
        // No request is made; the config is wrapped as a success so observers share one
        // ResultState handling path.
        editConfigLiveData.value = ResultState.factory.success(config)

    }
    /**
     * 回复评论的数据源
     * @param config CommentConfig
     */
    fun updateReplyConfig(config:CommentConfig){
         replyConfigLiveData.value = ResultState.factory.success(config)
    }


    /**
     * Fetches every dynamic for the baby and user, prepares the list in place, then publishes it.
     */
    fun loadCircleList(babyId: Int, userId: Int) {
        requestWithCallbacks(
            {
                HomeApiProvider.getApi().getAllDynamics(babyId,userId)
            },
            {
                // A null list skips all preparation but is still posted as a success below.
                it?.let {
                    if(it.isNotEmpty()){
                        it.forEach {data ->
                            if(data.resourceType == "4" && !data.info.isNullOrEmpty()){
                                // For these entries the info string holds JSON, which is parsed
                                // into bodyInfo so the UI gets a typed object; entries with null
                                // or empty info are left unparsed.
                                data.bodyInfo =
                                    JsonUtils.instance.fromJson(data.info, BodyInfoBean::class.java)
                            }

                        }

                        if(it.size>1){

                            // sortWith sorts the mutable list in place, so the same instance is
                            // posted afterwards.
                            it.sortWith(CircleRecordTimeComparator())

                        }

                    }
                }
                circleListLiveData.value = ResultState.factory.success(it)
            },
            {
                circleListLiveData.value =  ResultState.factory.error(it)
            }
        )
    }

    /**
     * Publishes a dynamic without media, sending resourceType "2" (text, per the type list below)
     * and time 0.
     */
    suspend fun publishText(
        userId: Int,
        babyIds: String,
        info: String,
        labels: String,
        showUser: String,
        recordTime: String
    ):ApiResponse<String> {
        val jobName =
            "{\n" +
                    "  \"babyIds\": ${JSONObject.quote(babyIds)},\n" +// "143,342"
                    "  \"info\": ${JSONObject.quote(info)},\n" +
                    "  \"label\": ${JSONObject.quote(labels)},\n" +// "200,221"
                    "  \"recordTime\": ${JSONObject.quote(recordTime)},\n" +
                    "  \"resourceType\": \"2\",\n" + // type # 0：视频类型 1: 照片 2:文本  3：音频
                    "  \"showUser\": ${JSONObject.quote(showUser)},\n" +
                    "  \"time\": 0,\n" +
                    "  \"userId\": $userId\n" +
                    "}"
        val requestBody =
            RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), jobName)


        // The ApiResponse is returned to the caller unchanged.
        return HomeApiProvider.getApi().addDynamic(requestBody)

    }

    fun publishDynamic(
        babyId: Int,
        info: String,
        label: MutableList<BigLabelBean>,
        babys: MutableList<AttentionBabyInfoBean>?,
        recordTime: String,
        medias: MutableList<LocalMedia>,
        showUser: String,
        userId: Int
    ) {
        // -1 is treated as "no id", and the call returns silently without touching
        // publishLiveData.
        if(babyId == -1 || userId == -1) return
        // With no extra babies, only the current babyId is sent.
        val babyIds = if(babys.isNullOrEmpty()){

            babyId.toString()

        }else{
            //添加宝宝ID
            val mIds = StringBuilder()
            // Each selected baby's id is followed by a comma, and the current babyId is appended
            // when no selected baby has it; for example, babies 3 and 5 with babyId 7 give
            // "3,5,7".
            babys.let {it ->
                it.forEach{
                    mIds.append(it.babyId)
                    mIds.append(",")
                }
                if(it.none { baby -> baby.babyId.toString() == babyId.toString() }){
                    mIds.append("$babyId")
                }
                mIds.toString()
            }


        }

        //添加标签
        val mLabels = if(label.size>1){
            // Titles are joined only when the list holds more than one label, and empty titles are
            // skipped.
            val mLabels = StringBuilder()
            label.forEachIndexed { index, listData ->
                if(index!=0 && index != label.size-1){
                    mLabels.append(",")
                }
                if(listData.title.isNotEmpty()){
                    mLabels.append(listData.title)
                }

            }
            mLabels.toString()
        }else{
            ""
        }
        Logger.debug("RequestCircleViewModel", "label == $mLabels")
        requestToLiveData(
            {
                // publish is a suspend function and runs inside the request block; whatever it
                // throws reaches requestToLiveData, which reports it through publishLiveData.
                publish(userId,babyIds,info,mLabels,medias,showUser,recordTime)
            }, publishLiveData, true, "请等待..."
        )
    }

    /**
     * Uploads the audio file first and only creates the dynamic once the upload has returned at
     * least one path.
     */
    suspend fun publishAudio(
        userId: Int,
        babyIds: String,
        info: String,
        labels: String,
        audioPath:String,
        duration:Long,
        showUser: String,
        recordTime: String
    ): ApiResponse<String> {


        val uploadResult = UploadHelperProvider.uploadHelper.uploadImage(audioPath)
        if (!uploadResult.isSuccess) {
            // The upload's own status code and message are passed on to the observer.
            throw ErrorInfo(uploadResult.statusCode, uploadResult.message)
        } else {
            if (uploadResult.data.isEmpty()) {
                // A successful upload that returns no path is still treated as a failure, since
                // there is nothing to put in resourcePath.
                throw ErrorInfo("300", "上传图片失败")
            }

            val jobName =
                "{\n" +
                        "  \"babyIds\": ${JSONObject.quote(babyIds)},\n" +
                        "  \"info\": ${JSONObject.quote(info)},\n" +
                        "  \"label\": ${JSONObject.quote(labels)},\n" +
                        "  \"recordTime\": ${JSONObject.quote(recordTime)},\n" +
                        "  \"resourcePath\": \"${uploadResult.data[0]}\",\n" +
                        "  \"resourceType\": \"3\",\n" +
                        "  \"showUser\": ${JSONObject.quote(showUser)},\n" +
                        "  \"time\": $duration,\n" +
                        "  \"userId\": $userId\n" +
                        "}"
            val requestBody =
                RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), jobName)


            return HomeApiProvider.getApi().addDynamic(requestBody)

        }


    }

    /**
     * Decides the dynamic type from medias: an empty list means text. Otherwise only the first
     * item's MIME type is checked, and for video or audio only that first item is uploaded.
     */
    suspend fun publish(
        userId: Int,
        babyIds: String,
        info: String,
        labels: String,
        medias: MutableList<LocalMedia>,
        showUser: String,
        recordTime: String
    ): ApiResponse<String> {
        if(medias.isEmpty()) return  publishText(userId,babyIds,info,labels,showUser,recordTime)
        val mFirstMedia = medias.first()
        //视频
       return if (PictureMimeType.isHasVideo(mFirstMedia.mimeType)) {
            // Prefers androidQToPath when set and falls back to path; publishVideo parses the
            // result as a Uri.
            val path = if(mFirstMedia.androidQToPath.isNullOrEmpty()){
                mFirstMedia.path
            }else{
                mFirstMedia.androidQToPath
            }
            publishVideo(userId,babyIds,info,labels,path,mFirstMedia.duration,showUser,recordTime)
        }
            //音频
        else if(PictureMimeType.isHasAudio(mFirstMedia.mimeType)){
            // A content URI path is replaced by androidQToPath; any other path is used as it is.
            val path = if(PictureMimeType.isContent(mFirstMedia.path)){
                mFirstMedia.androidQToPath
            }else{
                mFirstMedia.path
            }
            publishAudio(userId,babyIds,info,labels,path,mFirstMedia.duration,showUser,recordTime)

        }
        else{
            // Any other MIME type sends the whole list as photos.
            publishImages(userId,babyIds,info,labels,medias,showUser,recordTime)
        }
    }



    suspend fun publishImages(
        userId: Int,
        babyIds: String,
        info: String,
        labels: String,
        medias: MutableList<LocalMedia>,
        showUser: String,
        recordTime: String
    ): ApiResponse<String> {

        // Each item contributes its display path, so photos has one entry per media item, in
        // order.
        val photos = ArrayList<String>()
        if(medias.isNotEmpty()) {
            medias.forEach {
                photos.add(it.getDisplayPath())
            }
        }
        // All photos are uploaded in one call, and a dynamic is created only after the upload
        // succeeds.
        val uploadResult = UploadHelperProvider.uploadHelper.uploadImages(photos)
        if (!uploadResult.isSuccess) {
            throw ErrorInfo(uploadResult.statusCode, uploadResult.message)
        } else {
            if (uploadResult.data.isEmpty()) {
                throw ErrorInfo("300", "上传图片失败")
            }
            var resourcePath = ""
            // One URL is used as it is; several are joined by commas with none after the last, so
            // a, b, c give "a,b,c".
            if (uploadResult.data.size == 1) {
                resourcePath = uploadResult.data[0]
            } else {
                val mResourcePath = StringBuilder()
                //多张照片的路径
                for (index in 0 until uploadResult.data.size) {
                    mResourcePath.append(uploadResult.data[index])
                    if (index != uploadResult.data.size - 1) {
                        mResourcePath.append(",")
                    }
                }
                resourcePath = mResourcePath.toString()
            }
            val jobName =
                "{\n" +
                        "  \"babyIds\": ${JSONObject.quote(babyIds)},\n" +
                        "  \"info\": ${JSONObject.quote(info)},\n" +
                        "  \"label\": ${JSONObject.quote(labels)},\n" +
                        "  \"recordTime\": ${JSONObject.quote(recordTime)},\n" +
                        "  \"resourcePath\": \"${resourcePath}\",\n" +
                        "  \"resourceType\": \"1\",\n" +
                        "  \"showUser\": ${JSONObject.quote(showUser)},\n" +
                        "  \"time\": 0,\n" +
                        "  \"userId\": $userId\n" +
                        "}"
            val requestBody =
                RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), jobName)


            // resourceType "1" marks a photo dynamic, with time fixed at 0.
            return HomeApiProvider.getApi().addDynamic(requestBody)
        }

    }


    /**
     * Converts the path to a File, compresses and uploads it, then creates the dynamic with
     * resourceType "0" and the uploaded video's URL.
     */
    suspend fun publishVideo(
        userId: Int, babyIds: String, info: String, labels: String, videoPath: String,
        duration: Long, showUser: String,
        recordTime: String
    ): ApiResponse<String> {
        //先转换成File
        val videoFile =
            FileUtils.uriToFile(Uri.parse(videoPath), AppProviders.application)
        // FileUtils.uriToFile needs the application context to resolve the parsed Uri.
        Logger.debug("RequestCircleViewModel", "videoFile: ${videoFile.absolutePath}")

        //上传视频
        val uploadResult = UploadHelperProvider.uploadHelper.compressAndUploadVideo(videoFile)
        if (!uploadResult.isSuccess) {
            // Unlike the image and audio paths, every video upload failure is reported with the
            // same fixed code and message, and the helper's own status is dropped.
            throw ErrorInfo("300", "上传视频失败")
        } else {
            if (uploadResult.data.isEmpty()) {
                throw  ErrorInfo("300", "上传视频失败")
            }else{
                val jobName =
                    "{\n" +
                            "  \"babyIds\": ${JSONObject.quote(babyIds)},\n" +
                            "  \"info\": ${JSONObject.quote(info)},\n" +
                            "  \"label\": ${JSONObject.quote(labels)},\n" +
                            "  \"recordTime\": ${JSONObject.quote(recordTime)},\n" +
                            "  \"resourcePath\": \"${uploadResult.data[0].url}\",\n" +
                            "  \"resourceType\": \"0\",\n" +
                            "  \"showUser\": ${JSONObject.quote(showUser)},\n" +
                            "  \"time\": \"$duration\", \n" +
                            "  \"userId\": $userId\n" +
                            "}"
                val requestBody =
                    RequestBody.create("text/plain;charset=utf-8".toMediaTypeOrNull(), jobName)
                // The response is returned as the result of the whole publish chain.
                return HomeApiProvider.getApi().addDynamic(requestBody)
            }

        }

    }

}
