/*
 * Support code for the dish list screen: a single read of the signed-in user, a factory for the
 * dish dialog's confirm callback, and a row divider. The callback looks up
 * RequestFoodListViewModel through a ViewModelProvider on the activity each time it runs, so it
 * reaches the activity-scoped instance. isAdd true calls addFood(parId, …) and leaves id unused;
 * false calls updateFood(id, parId, …).
 */
package com.privera.kingergarten.campus.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.campus.viewmodel.request.RequestFoodListViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.utils.DensityUtils

/** The signed-in user, read once. */
internal fun createUserInfo(): UserInfo? = AppProviders.appViewModel.userInfo.value

/** The add/edit dish dialog's confirm action: adds a dish to category [parId], or changes dish [id]. */
internal fun createAddFoodCallback(isAdd: Boolean, activity: FoodListActivity, parId: Int, id: Int): (String, String, String) -> Unit =
    { name, url, desc ->
        val viewModel = ViewModelProvider(activity)[RequestFoodListViewModel::class.java]
        if (isAdd) viewModel.addFood(parId, name, url, desc) else viewModel.updateFood(id, parId, name, url, desc)
    }

/** A 1px light-gray line under each dish row, indented 15dp on both sides. */
internal class FoodListItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * This is both the gap reserved below each row and the thickness of the drawn line, so the
     * line fills exactly that gap.
     */
    private val height = 1
    private val inset = DensityUtils.dp2px(15f)
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // E.g. an inset of 45px in a 1080px list with no padding draws from x=45 to x=1035,
            // between child.bottom and child.bottom + 1.
            c.drawRect((parent.paddingLeft + inset).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight - inset).toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
