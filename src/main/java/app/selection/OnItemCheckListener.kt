/*
 * Callback contract that reports a checked-state change for an item position.
 */
package app.selection

/**
 * 实现此接口，获取监听
 */
interface OnItemCheckListener {

    fun onItemChecked(position: Int, isChecked: Boolean)
}
