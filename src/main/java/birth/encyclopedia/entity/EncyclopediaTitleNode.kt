package birth.encyclopedia.entity

import com.chad.library.adapter.base.entity.node.BaseNode

/** A topic row of the encyclopedia class tree; its content cells follow it. */
class EncyclopediaTitleNode(val typeName: String?, override val childNode: MutableList<BaseNode>?) : BaseNode()
