/*
 * Node provider for view type -1. It inflates home_default_vaccines_item_layout and leaves convert
 * empty, so each row shows the layout exactly as inflated.
 */
package home.provider

import com.privera.kingergarten.home.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultVaccinesProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = itemType

    private val itemType:Int = -1
    override val layoutId: Int
        get() = layoutRes
    private val layoutRes: Int = R.layout.home_default_vaccines_item_layout
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }

}
