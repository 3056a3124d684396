/*
 * Renders saved collection rows. Each row parses its detail with JsonUtils' shared Gson into an
 * EncyclopediaBean and binds the bean's title, image and cruxText into the item layout.
 */
package com.privera.kingergarten.birth.adapter

import android.widget.ImageView
import imageloader.load
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthCollectBean
import com.privera.kingergarten.framework.utils.JsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import bean.EncyclopediaBean

class BirthCollectAdapter : BaseQuickAdapter<BirthCollectBean, BaseViewHolder>
    (R.layout.birth_collect_item_layout) {

    override fun convert(holder: BaseViewHolder, item: BirthCollectBean) {
        // detail holds an EncyclopediaBean as JSON; when it is empty, the row is cleared.
        if (item.detail.length > 0) {
            // Malformed JSON is not caught here, so a parse failure propagates out of convert.
            val bean = JsonUtils.gson().fromJson(item.detail, EncyclopediaBean::class.java)
            holder.setText(R.id.point_item_name_tv, bean.title)
            holder.getView<ImageView>(R.id.point_item_iv).load(bean.imgPath) {
                error(R.drawable.image_error)
                placeholder(R.drawable.picture_image_placeholder)
            }
            holder.setText(R.id.point_item_tips_tv, bean.cruxText)
        } else {
            // Every field is reset because rows are recycled. Without this, an empty entry would
            // keep the previous row's title, image and tips text.
            holder.setText(R.id.point_item_name_tv, "")
            holder.getView<ImageView>(R.id.point_item_iv).load(null) {
                placeholder(R.drawable.picture_image_placeholder)
            }
            holder.setText(R.id.point_item_tips_tv, "")
        }
    }
}
