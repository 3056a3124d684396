/*
 * Holds one cloud album record as an immutable data class extending CommonBean. Its toString,
 * equals and hashCode are written out in the body, so Kotlin does not generate its own versions,
 * and all eleven properties take part in each of them.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * 类描述：云相册
 */
data class CloudAlbumBean(
    val babyId: Int,
    val createTime: String,
    val id: Int,
    val info: String,
    val label: String,
    val position: Any?,
    val recordTime: String,
    val resourcePath: String?,
    val resourceType: String,
    val showUser: String,
    val userId: Int) : CommonBean() {
    /**
     * String-typed properties are wrapped in single quotes, and so is the nullable resourcePath,
     * so a null path prints as 'null'. The nullable position prints without quotes.
     */
    override fun toString(): String {
        return "CloudAlbumBean(babyId=$babyId, createTime='$createTime', id=$id, info='$info', label='$label', position=$position, recordTime='$recordTime', resourcePath='$resourcePath', resourceType='$resourceType', showUser='$showUser', userId=$userId)"
    }

    /**
     * Two beans are equal only when every property matches. position is Any?, so that check relies
     * on the equals of whatever object was stored there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloudAlbumBean) return false

        if (babyId != other.babyId) return false
        if (createTime != other.createTime) return false
        if (id != other.id) return false
        if (info != other.info) return false
        if (label != other.label) return false
        if (position != other.position) return false
        if (recordTime != other.recordTime) return false
        if (resourcePath != other.resourcePath) return false
        if (resourceType != other.resourceType) return false
        if (showUser != other.showUser) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Folds the properties in declaration order as result = 31 * result + part, with Int
     * properties used as they are. For example, babyId 2 and a createTime hash of h give 62 + h
     * after the first step. Equal beans therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = babyId
        result = 31 * result + createTime.hashCode()
        result = 31 * result + id
        result = 31 * result + info.hashCode()
        result = 31 * result + label.hashCode()
        // A null position or resourcePath adds 0 instead of a hash.
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + recordTime.hashCode()
        result = 31 * result + (resourcePath?.hashCode() ?: 0)
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + showUser.hashCode()
        result = 31 * result + userId
        return result
    }


}
