/*
 * Models one goods-category tab as a mutable data class, so its selection and mark flags can be
 * changed in place.
 */
package com.privera.kingergarten.mall.bean

import com.privera.kingergarten.common.bean.CommonBean

data class GoodType(
        /**
         *  TAB 的id
         */
        var id: Int,
        /**
         *  TAB 名称
         */
        var name: String,
        /**
         *  TAB 是否被选中
         */
        var choose: Boolean,
        /**
         *  TAB 是否显示标记
         */
        var showTag: Boolean = false) : CommonBean() {
    /**
     * Quotes the name, so an empty name prints as name=''.
     */
    override fun toString(): String {
        return "GoodType(id=$id, name='$name', choose=$choose, showTag=$showTag)"
    }

}
