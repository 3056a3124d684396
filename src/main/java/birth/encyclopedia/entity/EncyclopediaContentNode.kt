package birth.encyclopedia.entity

import com.chad.library.adapter.base.entity.node.BaseNode

/** A content cell of the encyclopedia class tree; a tap opens its article list. */
class EncyclopediaContentNode(val typeName: String?, val id: Int) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
