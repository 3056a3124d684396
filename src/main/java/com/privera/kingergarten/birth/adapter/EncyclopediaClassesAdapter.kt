/*
 * Renders a two-level encyclopedia list of title nodes and content nodes through BaseNodeAdapter,
 * with one provider registered for each node kind. getItemType picks the provider for each
 * position.
 */
package com.privera.kingergarten.birth.adapter

import birth.encyclopedia.EncyclopediaContentProvider
import birth.encyclopedia.EncyclopediaTitleProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import birth.encyclopedia.entity.EncyclopediaContentNode
import birth.encyclopedia.entity.EncyclopediaTitleNode

/**
 * @función : 百科列表适配器
 */
class EncyclopediaClassesAdapter : BaseNodeAdapter() {
    /**
     * The title provider is added as full-span, so in a grid it fills the whole row while content
     * nodes share it.
     */
    init {
        //添加跨全屏节点提供器
        addFullSpanNodeProvider(EncyclopediaTitleProvider())
        addNodeProvider(EncyclopediaContentProvider())
    }


    /**
     * Title nodes map to 0, content nodes to 1, and any other node type to -1, which matches no
     * registered provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is EncyclopediaTitleNode -> 0
            is EncyclopediaContentNode -> 1
            else -> -1
        }

    }
}
