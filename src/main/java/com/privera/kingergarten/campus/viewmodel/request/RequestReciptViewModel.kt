/*
 * Lists a school's weekly recipe categories and adds, renames or deletes one, with each result in
 * its own LiveData. Add and update send the name and picture path as a JSON body.
 */
package com.privera.kingergarten.campus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.bean.CampusRecipeBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import state.ResultState

/** Weekly recipe categories of a school ("relation" reads a parent's school; teachers edit them). */
class RequestReciptViewModel : BaseViewModel() {
    val recipeListState = MutableLiveData<ResultState<List<CampusRecipeBean>>>()
    val addTypeState = MutableLiveData<ResultState<String>>()
    val delTypeState = MutableLiveData<ResultState<String>>()
    val updateTypeState = MutableLiveData<ResultState<String>>()
    private val api get() = CampusApiHolder.getApi()

    /**
     * With "relation" the list comes from the given schoolId; otherwise schoolId is ignored.
     * Unlike the edit calls, this call passes no third argument to request.
     */
    fun requestRecipeList(type: String, schoolId: String) = request(
        { if (type == "relation") api.getRecipeTypePage(schoolId) else api.getWeekRecipeTypePage() }, recipeListState)

    fun addType(name: String, path: String) =
        request({ api.addWeekRecipeType(jsonBody("name" to name, "pictureUrl" to path)) }, addTypeState, true)

    fun updateType(id: Int, name: String, path: String) =
        request({ api.updateWeekRecipeType(jsonBody("id" to id, "name" to name, "pictureUrl" to path)) }, updateTypeState, true)

    fun delType(id: Int) = request({ api.deleteWeekRecipeType(id) }, delTypeState, true)
}
