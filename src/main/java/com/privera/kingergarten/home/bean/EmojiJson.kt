/*
 * Holds one expression entry, with every property a non-null String, as a data class extending
 * CommonBean. Its equals and hashCode compare all seven properties. expressionType is the only
 * var, so it can change after the object is built.
 */
package com.privera.kingergarten.home.bean

import com.privera.kingergarten.common.bean.CommonBean

data class EmojiJson(
    val createTime: String,
    var expressionType: String,
    val from: String,
    val fromId: String,
    val id: String,
    val info: String,
    val to: String) :CommonBean(){
    override fun toString(): String {
        // Every property is printed inside single quotes.
        return "EmojiJson(createTime='$createTime', expressionType='$expressionType', from='$from', fromId='$fromId', id='$id', info='$info', to='$to')"
    }

    /**
     * Equality is checked property by property, so it reflects the current value of the mutable
     * expressionType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiJson) return false

        if (createTime != other.createTime) return false
        if (expressionType != other.expressionType) return false
        if (from != other.from) return false
        if (fromId != other.fromId) return false
        if (id != other.id) return false
        if (info != other.info) return false
        if (to != other.to) return false

        return true
    }

    /**
     * Because expressionType is part of the hash, reassigning it changes hashCode. An entry
     * already stored in a hash-based set or map key would then no longer be found.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + expressionType.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + fromId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + to.hashCode()
        return result
    }


}
