/*
 * Publishes one school-news story: the text and the photos joined by commas go out as a JSON body,
 * and the result lands in releaseResult.
 */
package com.privera.kingergarten.campus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import state.ResultState

/** Posts a school-news story: its text and photos (comma-separated). */
class RequestStoryViewModel : BaseViewModel() {
    val releaseResult = MutableLiveData<ResultState<String>>()

    fun releaseStory(text: String, photos: List<String>) = request({
        // An empty photo list sends an empty picture string.
        CampusApiHolder.getApi().addNews(jsonBody("description" to text, "picture" to photos.joinToString(",")))
    }, releaseResult, true)
}
