/*
 * Holds one comment record tied to a dynamicId, with sender and receiver names and ids, as an
 * immutable data class extending CommonBean. Its toString, equals and hashCode are written by
 * hand, and all twelve properties feed each of them.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class CommentBean(
    val babyId: Int,
    val createTime: String,
    val dynamicId: String,
    val expressionType: Int,
    val from: String?,
    val fromId: Int,
    val id: Int,
    val info: String,
    val toId: Int,
    val to: String,
    val type: Int,
    val statues: String) : CommonBean() {
    override fun toString(): String {
        // Only from is left unquoted, so a null sender prints as null while the other strings
        // appear in single quotes.
        return "CommentBean(babyId=$babyId, createTime='$createTime', dynamicId='$dynamicId', expressionType=$expressionType, from=$from, fromId=$fromId, id=$id, info='$info', toId=$toId, to='$to', type=$type, statues='$statues')"
    }

    /**
     * Equality requires every property to match, including the nullable from, where two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentBean) return false

        if (babyId != other.babyId) return false
        if (createTime != other.createTime) return false
        if (dynamicId != other.dynamicId) return false
        if (expressionType != other.expressionType) return false
        if (from != other.from) return false
        if (fromId != other.fromId) return false
        if (id != other.id) return false
        if (info != other.info) return false
        if (toId != other.toId) return false
        if (to != other.to) return false
        if (type != other.type) return false
        if (statues != other.statues) return false

        return true
    }

    /**
     * Builds the hash with multiplier 31 in declaration order, so beans that are equal under
     * equals get the same value.
     */
    override fun hashCode(): Int {
        var result = babyId
        result = 31 * result + createTime.hashCode()
        result = 31 * result + dynamicId.hashCode()
        result = 31 * result + expressionType
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + fromId
        result = 31 * result + id
        result = 31 * result + info.hashCode()
        // toId is a non-null Int, so its hashCode is its own value and it contributes just like
        // fromId does.
        result = 31 * result + (toId?.hashCode() ?: 0)
        result = 31 * result + to?.hashCode()!!
        result = 31 * result + type
        result = 31 * result + statues.hashCode()
        return result
    }
}
