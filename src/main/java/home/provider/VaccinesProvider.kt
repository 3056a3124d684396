/*
 * Binds vaccine child rows of view type 1 and opens a detail screen when a row is tapped. convert
 * styles the row's date line and button by the item's state string. onClick routes to
 * /home/VaccinesDetailsActivity with the tapped VaccineChildBean, its adapter position, and the
 * babyId and babyBirthDate given to the constructor. The detail screen must read the same extra
 * keys that are written here.
 */
package home.provider

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.VaccineChildBean
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * babyId and babyBirthDate are used only as route extras in onClick.
 */
class VaccinesProvider(private var babyId: Int, private var babyBirthDate: String) :
    BaseNodeProvider() {
    override val itemViewType: Int
        get() = itemType
    private val itemType: Int = 1

    override val layoutId: Int
        get() = layoutRes
    private val layoutRes: Int = R.layout.home_vaccines_item_layout
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val vaccinesTypeBean = item as VaccineChildBean
        val tvBtn = helper.getView<TextView>(R.id.vaccines_btn_tv)
        helper.setText(R.id.vaccines_name_tv, vaccinesTypeBean.name)
        // State is matched by exact string. For "已接种" the date line is shown with inoculationDate,
        // and the button becomes grey text with its background cleared by resource 0. A state that
        // matches neither string updates only the name text.
        if (vaccinesTypeBean.state == "已接种") {
            helper.setGone(R.id.vaccines_time_tv, false)
            helper.setText(
                R.id.vaccines_time_tv, vaccinesTypeBean.inoculationDate
            )
            tvBtn.setTextColor(tvBtn.resources.getColor(R.color.chn_color_999999))
            tvBtn.setBackgroundResource(0)
            tvBtn.text = vaccinesTypeBean.state
        } else if (vaccinesTypeBean.state == "未接种") {
            helper.setGone(R.id.vaccines_time_tv, true)
            tvBtn.setTextColor(tvBtn.resources.getColor(R.color.colorPrimary))
            tvBtn.setBackgroundResource(R.drawable.home_stroke_colorprimary)
            tvBtn.text = vaccinesTypeBean.state
        }
    }

    /**
     * The extra keys are spelled exactly as written, including "vaccinest_position", and the
     * reading screen has to use the same spellings.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val vaccinesChildBean = data as VaccineChildBean
        ARouter.getInstance().build("/home/VaccinesDetailsActivity")
            .withSerializable(
                "vaccines_data",
                vaccinesChildBean
            ).withInt(
                "vaccinest_position",
                position
            )
            .withInt(
                "baby_id",
                babyId
            )
            .withString(
                "baby_birthdate",
                babyBirthDate
            ).navigation()
    }
}
