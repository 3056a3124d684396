/*
 * A plain RecyclerView with the three view constructors from JvmOverloads, whose closeMenu does
 * nothing and may be called at any time.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 菜品列表。行布局把“修改/删除”菜单排在内容右侧（只对老师显示），始终可点，所以不做滑动展开，
 * closeMenu 没有要收起的菜单。
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    fun closeMenu() {}
}
