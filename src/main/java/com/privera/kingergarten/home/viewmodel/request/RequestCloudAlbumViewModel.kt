/*
 * Fetches the cloud albums for an id and folds entries that share a recordTime into one entry
 * whose resourcePath lists all their paths. It then publishes the result, newest first, through
 * cloudAlbums. loadCloudAlbums gets the API result through launchRequestWithError. Its success
 * callback merges and then sorts, and its error callback posts the error state instead.
 */
package com.privera.kingergarten.home.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchRequestWithError
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.bean.CloudAlbumBean
import state.ResultState

class RequestCloudAlbumViewModel:BaseViewModel() {
    val cloudAlbums = MutableLiveData<ResultState<List<CloudAlbumBean>>>()

    // Merges albums with the same record time into one, joining their resource paths.
    private fun mergeByRecordTime(cloud: List<CloudAlbumBean>):MutableList<CloudAlbumBean>{
        // The map is keyed by recordTime. HashMap iteration order is arbitrary, so the merged list
        // is sorted afterwards.
        val map = HashMap<String,CloudAlbumBean>()
        cloud.forEach {
            // For a repeated key, the later item's paths go in front of the stored ones. A stored
            // "a.jpg" plus a later "b.jpg" or "b.jpg," both give "b.jpg,a.jpg". A later item with
            // a null or empty path keeps "a.jpg".
            if(map.containsKey(it.recordTime)){
                var res=""
                if(it.resourcePath ==null || it.resourcePath.isEmpty()){
                    res = map.get(it.recordTime)?.resourcePath ?: ""
                }else{
                    //若最后一个不是','则除最后一个还要加一个','再加另一个的内容，否则直接加
                    if(it.resourcePath.lastIndexOf(",")==it.resourcePath.length-1){
                        res = it.resourcePath+map.get(it.recordTime)?.resourcePath
                    }else{
                        res = it.resourcePath+","+map.get(it.recordTime)?.resourcePath
                    }
                }
                // The merged bean takes every field except resourcePath from the later item, not
                // from the stored one.
                map.put(it.recordTime,CloudAlbumBean(it.babyId,it.createTime,it.id,
                    it.info,it.label,it.position,it.recordTime,res,it.resourceType,it.showUser,it.userId))
            }else{
                map.put(it.recordTime,it)
            }
        }
        val list = ArrayList<CloudAlbumBean>()
        map.keys.forEach {
            list.add(map.get(it)!!)
        }
        return list
    }

    fun loadCloudAlbums(id:Int){
        launchRequestWithError (
            {
                HomeApiProvider.getApi().getCloudAlbums(
                    id,
                    1
                )
            },
            {tmp->
                if(tmp.isNotEmpty()){
                    var list = mergeByRecordTime(tmp)
                    // The list is sorted only when it has more than one entry. An empty API result
                    // skips merging and is posted as received.
                    if(list.size>1)list.sortWith(RecordTimeDescComparator())
                    Logger.log("RequestCloudAlbumViewModel",list.toString())
                    cloudAlbums.value = ResultState.onSuccess(list)
                }else{
                    cloudAlbums.value = ResultState.onSuccess(tmp)
                }

            },
            {
                cloudAlbums.value = ResultState.onError(it)
            })
    }
}
