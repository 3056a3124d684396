/*
 * Builds a sectioned friends-and-relatives list for one baby by starting the relationship and
 * attention-baby API calls together on the IO dispatcher. The attention entries become a
 * mother/father header section, and the rest become an attention section. The relationship values,
 * without mother and father, become an invite section. loadFriendsAndRelatives hands the fetch to
 * requestWithState, which publishes the result through friendsAndRelatives.
 */
package com.privera.kingergarten.home.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestWithState
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.adapter.FriendsAndRelativesAdapter
import com.privera.kingergarten.home.api.RelationBean
import com.privera.kingergarten.home.bean.FriendsAndRelativesBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import state.ResultState

class RequestFriendsAndRelativesViewModel : BaseViewModel(){
    val friendsAndRelatives = MutableLiveData<ResultState<List<FriendsAndRelativesBean>>>()
    suspend fun fetchFriendsAndRelatives(babyId: Int,userId:Int): ApiResponse<List<FriendsAndRelativesBean>> = withContext(Dispatchers.IO){
        // Every add awaits this same completed deferred, so all sections go into one list in the
        // order they are added.
        val friendsAndRelativesDto = async { mutableListOf<FriendsAndRelativesBean>() }
        val relationApiDeferred = async { HomeApiProvider.getApi().getAllRelationships() }
        val attentionBabiesDeferred = async { HomeApiProvider.getApi().getUserAttentionBabies(babyId) }

        // The non-null assertion throws if the attention response has null data.
        val attentionBabies = attentionBabiesDeferred.await().data!!
        if(attentionBabies.isNotEmpty()){
            // Each entry gets the caller's userId as loginId before any section is built.
            attentionBabies.forEach { it.loginId = userId }
            //我的爸爸妈妈
            val motherValue  =   attentionBabies.find { it.relationship == "妈妈" }
            val fatherValue  =attentionBabies.find { it.relationship == "爸爸" }
            // find returns null when no entry matches, so either parent slot in the header may be
            // null.
            friendsAndRelativesDto.await().add(FriendsAndRelativesBean(FriendsAndRelativesAdapter.TYPE_MOM_DAD_HEADER,motherValue,fatherValue))
            //我的关注
            val motherIndex = attentionBabies.indexOfFirst { it.relationship == "妈妈" }
            // Only the first mother and first father entries are removed, so a list of mother,
            // father and one other leaves just the other, while a second mother entry would stay.
            if (motherIndex != -1) attentionBabies.removeAt(motherIndex)
            val fatherIndex = attentionBabies.indexOfFirst {it.relationship == "爸爸" }
            if (fatherIndex != -1) attentionBabies.removeAt(fatherIndex)
            friendsAndRelativesDto.await().add(FriendsAndRelativesBean(FriendsAndRelativesAdapter.TYPE_ATTENTION,null,null,attentionBabies,null))
        }
        //亲戚
        val list =  relationApiDeferred.await().data
        // Null or empty relationship data adds no invite section.
        if(!list.isNullOrEmpty()){
            val relationsList = mutableListOf<RelationBean>()
            list.forEach {
                if (it.value!="妈妈"&&it.value!="爸爸"){  // 过滤掉爸爸妈妈
                    relationsList.add(it)
                }
            }
            friendsAndRelativesDto.await().add(FriendsAndRelativesBean(FriendsAndRelativesAdapter.TYPE_INVITE,null,null,null,relationsList))
        }
        // The code "200" and empty message are fixed here, and the list may be empty when both
        // sources yield nothing.
        ApiResponse("200", "",friendsAndRelativesDto.await())
    }

    fun loadFriendsAndRelatives(babyId: Int,userId:Int) {
        requestWithState({
            fetchFriendsAndRelatives(babyId,userId)
        },friendsAndRelatives)
    }
}
