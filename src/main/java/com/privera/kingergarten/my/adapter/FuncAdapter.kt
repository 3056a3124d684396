/*
 * Shows each common function as an icon loaded from img with its name beneath it, and opens the
 * function's linkUrl through SkipHelper when the row is tapped. The tap goes from the listener set
 * in convert to openFunctionLink, which first drops clicks that ClickUtils.isFastDoubleClick
 * flags.
 */
package com.privera.kingergarten.my.adapter

import android.view.View
import android.widget.ImageView
import image.load
import com.privera.kingergarten.common.third.skip.SkipHelper
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.my.R
import com.privera.kingergarten.my.bean.CommonFunctions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @desc : 通用功能适配器
 */
class FuncAdapter(data: MutableList<CommonFunctions>) :
    BaseQuickAdapter<CommonFunctions, BaseViewHolder>(R.layout.my_home_item_common_func_item, data) {

    override fun convert(holder: BaseViewHolder, item: CommonFunctions) {
        holder.getView<ImageView>(R.id.common_func_iv).load(item.img)
        holder.setText(R.id.common_func_tv, item.name)
        //设置item的点击事件
        holder.itemView.setOnClickListener {
            openFunctionLink(item, it)
        }
    }

    /**
     * 打开功能链接
     */
    private fun openFunctionLink(item: CommonFunctions, view: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        SkipHelper.getLazyInstance().helpSkip(context, item.linkUrl)
    }

}
