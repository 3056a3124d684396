/*
 * Renders an encyclopedia child entry as item view type 1 showing its type name, and on tap opens
 * the encyclopedia list screen through ARouter, passing the entry's name and id.
 */
package birth.encyclopedia

import android.view.View
import birth.encyclopedia.entity.EncyclopediaContentNode
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.framework.utils.ClickUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//百科内容node
class EncyclopediaContentProvider : BaseNodeProvider() {
    /**
     * Must differ from the title provider's type 0 so the node adapter can tell header rows from
     * entry rows.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.birth_encyclopedia_content_item_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as EncyclopediaContentNode
        helper.setText(R.id.ency_content_tv,entity.typeName)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Drops taps that ClickUtils reports as too fast, so a double tap does not open the screen
        // twice.
        if (ClickUtils.isFastClick()){
            return
        }
        val contentNode = data as EncyclopediaContentNode
        ARouter.getInstance().build("/birth/EncyclopediaListActivity")
            .withString("encyclopedia_name",contentNode.typeName)
            .withInt("encyclopedia_id",contentNode.id)
            .navigation()
    }
}
