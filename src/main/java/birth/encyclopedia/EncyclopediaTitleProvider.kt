/*
 * Renders an encyclopedia section header as item view type 0 with its type name.
 */
package birth.encyclopedia

import birth.encyclopedia.entity.EncyclopediaTitleNode
import com.privera.kingergarten.birth.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//百科标题node
class EncyclopediaTitleProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.birth_encyclopedia_title_item_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as EncyclopediaTitleNode
        // Hides the divider on the first row only, so the list does not start with a line above
        // the first header.
        helper.setGone(R.id.viewLine,helper.layoutPosition == 0)
        helper.setText(R.id.title_name_tv,entity.typeName)
    }
}
