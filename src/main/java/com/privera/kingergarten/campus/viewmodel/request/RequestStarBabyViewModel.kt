/*
 * Pages through a school's star babies ten at a time and sends add, update and delete requests,
 * with each result in its own LiveData. loadList keeps the next page number between calls; a
 * refresh resets it and only a success advances it. Every add and update goes through body, so all
 * of them send the same seven JSON keys. The four public update methods differ only in where the
 * video value comes from before it reaches the private update.
 */
package com.privera.kingergarten.campus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import state.ResultState
import java.io.File

/**
 * Star babies of a school, ten a page; a teacher adds, changes and deletes them (a new video is
 * sent by its file name, an unchanged one by its stored URL).
 */
class RequestStarBabyViewModel : BaseViewModel() {
    val listState = MutableLiveData<ListDataUiState<CampusBabyBean>>()
    val resultState = MutableLiveData<ResultState<String>>()
    val addResult = MutableLiveData<ResultState<String>>()
    val updateResult = MutableLiveData<ResultState<String>>()
    private val api get() = CampusApiHolder.getApi()
    private var page = 1

    fun loadList(type: String, schoolId: Int?, refresh: Boolean) {
        // Without a refresh the stored page is used. For example, after two successful loads the
        // next call asks for page 3.
        if (refresh) page = 1
        request({
            // schoolId is passed only to the "relation" endpoint.
            if (type == "relation") api.getRelationStarBabyPage(schoolId, 10, page) else api.getStarBabyPage(10, page)
        }, {
            page++
            listState.value = ListDataUiState(
                isSuccess = true, isRefresh = refresh, isFirstEmpty = refresh && it.isEmpty(),
                hasMore = it.hasMore(), listData = it.datas.toMutableList()
            )
        }, {
            listState.value = ListDataUiState(isSuccess = false, isRefresh = refresh, errMessage = it.errorMsg)
        })
    }

    fun deleteBaby(id: Int) = request({ api.deleteStarBaby(id) }, resultState, true)

    /**
     * A picked file sends only its name, so File("/sdcard/clip.mp4") sends "clip.mp4". With no
     * file, the videoName string is sent instead. The id is null for a new record.
     */
    fun addBaby(name: String, headUrl: String, className: String, desc: String, video: File?, videoName: String, sex: String, isUpdate: Boolean) =
        request({ api.addStarBaby(body(null, name, headUrl, className, desc, video?.name ?: videoName, sex)) }, addResult, true)

    fun updateAll(id: Int, name: String, headUrl: String, className: String, desc: String, video: File, videoName: String, sex: String, isUpdate: Boolean) =
        update(id, name, headUrl, className, desc, video.name, sex)

    fun updateVideo(id: Int, name: String, headUrl: String, className: String, desc: String, video: File, videoName: String, sex: String) =
        update(id, name, headUrl, className, desc, video.name, sex)

    /**
     * Here video is already a string and goes out unchanged.
     */
    fun updateImage(id: Int, name: String, headUrl: String, className: String, desc: String, video: String, videoName: String, pic: String, sex: String) =
        update(id, name, headUrl, className, desc, video, sex)

    fun updateWithoutMedia(id: Int, name: String, headUrl: String, className: String, desc: String, video: String, videoName: String, pic: String, sex: String) =
        update(id, name, headUrl, className, desc, video, sex)

    private fun update(id: Int, name: String, headUrl: String, className: String, desc: String, video: String, sex: String) =
        request({ api.updateStarBaby(body(id, name, headUrl, className, desc, video, sex)) }, updateResult, true)

    /**
     * The header URL goes out as headUrl, and className goes out as classAndGradeName.
     */
    private fun body(id: Int?, name: String, headUrl: String, className: String, desc: String, video: String, sex: String) =
        jsonBody("id" to id, "name" to name, "headUrl" to headUrl, "classAndGradeName" to className,
            "description" to desc, "video" to video, "sex" to sex)
}
