/*
 * Holds one food entry with its id, name, picture URL and creator details.
 */
package com.privera.kingergarten.birth.bean

import com.privera.kingergarten.common.bean.CommonBean

data class BirthCanEatBean(
    val createId: Int,
    val createName: String,
    val createTime: String,
    val id: Int,
    val name: String,
    val pictureUrl: String
) : CommonBean() {
    /**
     * Overrides the data class's generated toString so that every String field appears in single
     * quotes.
     */
    override fun toString(): String {
        return "BirthCanEatBean(createId=$createId, createName='$createName', createTime='$createTime', " +
                "id=$id, name='$name', pictureUrl='$pictureUrl')"
    }
}
