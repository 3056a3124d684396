/*
 * Builds a node-tree list of vaccine groups and their children, registering three providers, one
 * of which receives the baby's id and birth date.
 */
package com.privera.kingergarten.home.adapter

import com.privera.kingergarten.home.api.VaccineChildBean
import com.privera.kingergarten.home.api.VaccineGroupBean
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import home.provider.DefaultVaccinesProvider
import home.provider.RelationProvider
import home.provider.VaccinesProvider

class VaccinesAdapter(babyId: Int, babyBirthDate: String) : BaseNodeAdapter() {


    init {
        addItemProvider(DefaultVaccinesProvider())
        addFullSpanNodeProvider(RelationProvider())
        addNodeProvider(VaccinesProvider(babyId, babyBirthDate))
    }

    /**
     * 需要在此方法内决定类型
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // A group with children gets type 0 and a child bean gets type 1; a group with no
        // children, or any other node, falls to -1.
        if (node is VaccineGroupBean) {
            if (!node.children.isNullOrEmpty()) {
                return 0
            }
        }
        return if (node is VaccineChildBean) 1 else -1
    }


}
