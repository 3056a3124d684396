/*
 * Holds the position and target of a comment being written, as an immutable CommonBean with a
 * default for every property. For example, CommentConfig() gives both positions -1, an empty
 * commentId, softVisible 0 and toId "0".
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

/**
 * @describe {点评配置对象}
 */
data class CommentConfig(
    val adapterPosition:Int=-1,
    val commentPosition:Int=-1,
    val commentId:String="",
    val softVisible:Int=0,
    val toId:String="0") :CommonBean(){
    override fun toString(): String {
        // toId is not printed here, although equals and hashCode both use it. Two configs that
        // print the same can therefore still be unequal.
        return "CommentConfig(adapterPosition=$adapterPosition, commentPosition=$commentPosition, commentId='$commentId', softVisible=$softVisible)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentConfig) return false

        if (adapterPosition != other.adapterPosition) return false
        if (commentPosition != other.commentPosition) return false
        if (commentId != other.commentId) return false
        if (softVisible != other.softVisible) return false
        if (toId != other.toId) return false

        return true
    }

    /**
     * All five properties feed the hash with multiplier 31, matching the fields checked by equals.
     */
    override fun hashCode(): Int {
        var result = adapterPosition
        result = 31 * result + commentPosition
        result = 31 * result + commentId.hashCode()
        result = 31 * result + softVisible
        result = 31 * result + toId.hashCode()
        return result
    }


}
