/*
 * Holds one campus baby record, and its itemType tells a multi-item adapter which of the three
 * layouts in the companion object to use. The default itemType is 0, which equals
 * TYPE_BABY_HEADER, so a bean built without setting itemType is shown as a header. The bean is
 * Serializable, so it can travel in an Intent or Bundle.
 */
package com.privera.kingergarten.campus.bean

import com.privera.kingergarten.common.bean.CommonBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 类名 CampusBabyBean
 */
data class CampusBabyBean(
    override var itemType:Int = 0,
    var classAndGradeName: String = "",
    var createId: Int = -1,
    var createName: String = "",
    var createTime: String = "",
    var description: String = "",
    var headUrl: String = "",
    var id: Int = -1,
    var name: String = "",
    var picture: String = "",
    var releaseTime: String = "",
    var schoolId: Int = -1,
    var sex: String = "",
    var sexStr: String = "",
    var video: String = "",
    var videoName :String? = ""

):CommonBean(),MultiItemEntity,Serializable{
    /**
     * Allowed values for itemType; a value outside these three has no matching constant here.
     */
    companion object{
        /**
         * 头布局
         */
        const val TYPE_BABY_HEADER = 0

        /**
         * 视频布局
         */
        const val TYPE_BABY_VIDEO = 1

        /**
         * 第二头布局
         */
        const val TYPE_BABY_DESC = 2
    }

    /**
     * Replaces the generated data-class string, leaving out videoName, while equals and hashCode
     * still compare every constructor property, videoName included.
     */
    override fun toString(): String {
        return "CampusBabyBean(classAndGradeName='$classAndGradeName', createId=$createId, createName='$createName', createTime='$createTime', description='$description', headUrl='$headUrl', id=$id, name='$name', picture='$picture', releaseTime='$releaseTime', schoolId=$schoolId, sex='$sex', sexStr='$sexStr', video='$video', itemType=$itemType)"
    }
}
