/*
 * Carries a food item's full detail: name, title, description, tip, picture, creator fields and
 * four text details, each matching one of the four is* String fields.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthCanEatListBean(
    val babyDetail: String,
    val collectNum: String?,
    val commentNum: String?,
    val confinementDetail: String,
    val createId: Int,
    val createName: String,
    val createTime: String,
    val description: String,
    val id: Int,
    val isBaby: String,
    val isConfinement: String,
    val isLactation: String,
    val isPregnancy: String,
    val lactationDetail: String,
    val name: String,
    val parentId: Int,
    val pictureUrl: String,
    val pregnancyDetail: String,
    val tip: String,
    val title: String
) : CommonBean() {
    /**
     * collectNum and commentNum are left unquoted, so a missing value prints as null; every other
     * String field is wrapped in single quotes.
     */
    override fun toString(): String {
        return "BirthCanEatListBean(babyDetail='$babyDetail', collectNum=$collectNum, commentNum=$commentNum, " +
                "confinementDetail='$confinementDetail', createId=$createId, createName='$createName', " +
                "createTime='$createTime', description='$description', id=$id, isBaby='$isBaby', " +
                "isConfinement='$isConfinement', isLactation='$isLactation', isPregnancy='$isPregnancy', " +
                "lactationDetail='$lactationDetail', name='$name', parentId=$parentId, pictureUrl='$pictureUrl', " +
                "pregnancyDetail='$pregnancyDetail', tip='$tip', title='$title')"
    }
}
