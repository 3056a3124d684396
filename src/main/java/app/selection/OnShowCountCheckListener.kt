package app.selection

import android.view.View

/**
 * 处理点击 showcount 的事件
 */
interface OnShowCountCheckListener {

    /**
     * 选中当前 position
     */
    fun onShowCountChecked(position: Int, showCountView: View, isChecked: Boolean)

    /**
     * 设置选中状态
     */
    fun onShowCountStateSet(position: Int, showCountView: View, isChecked: Boolean)
}
