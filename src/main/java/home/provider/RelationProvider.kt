/*
 * Binds header rows of view type 0 in the vaccine node list. Each one shows the time string of a
 * VaccineGroupBean in relation_tv.
 */
package home.provider

import android.graphics.Color
import android.widget.TextView
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.VaccineGroupBean
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RelationProvider : BaseNodeProvider() {
    private var itemType = 0
    override val itemViewType: Int
        get() = itemType

    override val layoutId: Int
        get() = layoutRes

    private val layoutRes: Int = R.layout.home_relation_item_layout

    /**
     * A node that is not a VaccineGroupBean throws ClassCastException at the cast. Size (14 sp)
     * and black color are set on every bind and override whatever the layout XML gives
     * relation_tv.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val vaccineGroupBean = item as VaccineGroupBean
        val tv = helper.getView<TextView>(R.id.relation_tv)
        tv.textSize = 14f
        tv.setTextColor(Color.BLACK)
        tv.text = vaccineGroupBean.time
    }
}
