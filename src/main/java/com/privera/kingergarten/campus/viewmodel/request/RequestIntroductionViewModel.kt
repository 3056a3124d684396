/*
 * Reads a school's introduction and sends its creation or change, and each result goes to its own
 * LiveData.
 */
package com.privera.kingergarten.campus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.bean.IntroductionBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import state.ResultState

/** A school's introduction; teachers publish and change it (photos go in as the slideshow, comma-separated). */
class RequestIntroductionViewModel : BaseViewModel() {
    val introductionResult = MutableLiveData<ResultState<IntroductionBean?>>()
    val addResult = MutableLiveData<ResultState<String>>()
    val updateResult = MutableLiveData<ResultState<String>>()
    private val api get() = CampusApiHolder.getApi()

    /**
     * schoolId is passed only to the "relation" endpoint, where it may be null; the other branch
     * takes no arguments.
     */
    fun requestIntroduction(type: String, schoolId: Int?) = request(
        { if (type == "relation") api.getRelationIntroduction(schoolId) else api.getIntroductionPage() }, introductionResult, true)

    fun addIntroduction(title: String, content: String, photos: List<String>?) = request({
        // photos are joined with commas, so ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg". An empty
        // list gives an empty string, and a null list gives a null slideshow value.
        api.addIntroduction(jsonBody("title" to title, "description" to content, "slideshow" to photos?.joinToString(",")))
    }, addResult, true)

    fun updateIntroduction(id: Int?, title: String, content: String, photos: List<String>?) = request({
        // The body is the same as for add, plus the id, which may be null.
        api.updateIntroduction(jsonBody("id" to id, "title" to title, "description" to content, "slideshow" to photos?.joinToString(",")))
    }, updateResult, true)
}
