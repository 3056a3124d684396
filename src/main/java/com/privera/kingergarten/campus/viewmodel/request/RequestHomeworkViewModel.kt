/*
 * Sends the homework calls of the campus API and gives each outcome its own LiveData: the class
 * list, adding or changing a homework, and reading one by id. Add and update build JSON bodies
 * with the same title, creator, description and class fields. Add also names the homework type,
 * and update names the homework id.
 */
package com.privera.kingergarten.campus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.privera.kingergarten.common.bean.ClassInfo
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import state.ResultState

/** One homework for a parent ("relation") or teacher; teachers load their classes and add or change homework. */
class RequestHomeworkViewModel : BaseViewModel() {
    val classesResult = MutableLiveData<ResultState<List<ClassInfo>>>()
    val addResult = MutableLiveData<ResultState<String>>()
    val updateResult = MutableLiveData<ResultState<String>>()
    val homeworkDetailResult = MutableLiveData<ResultState<CampusHomeworkBean>>()
    private val api get() = CampusApiHolder.getApi()

    fun requestClasses() = request({ api.getClassList() }, classesResult, true)

    /**
     * The parameter name is sent under the key "title", and classId and className go out as
     * classAndGradeId and classAndGradeName.
     */
    fun addHomework(typeId: Int, name: String, creator: String, desc: String, classId: Int, className: String) = request({
        api.addHomework(jsonBody("schoolHomeworkTypeId" to typeId, "title" to name, "createName" to creator,
            "description" to desc, "classAndGradeId" to classId, "classAndGradeName" to className))
    }, addResult, true)

    fun updateHomework(id: Int, name: String, creator: String, desc: String, classId: Int, className: String) = request({
        api.updateHomework(jsonBody("id" to id, "title" to name, "createName" to creator,
            "description" to desc, "classAndGradeId" to classId, "classAndGradeName" to className))
    }, updateResult, true)

    /**
     * Any type other than "relation" reads through the non-relation endpoint by id.
     */
    fun getHomeworkDetail(type: String, id: Int) = request(
        { if (type == "relation") api.getRelationHomeworkById(id) else api.getHomeworkById(id) }, homeworkDetailResult, true)
}
