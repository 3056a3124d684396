package com.privera.kingergarten.home.activity

/** Drag-and-drop of the post editor's media grid: started or ended, and over the delete area or not. */
open class DragListener : ActionListener {
    override fun onStart(isStart: Boolean) {}

    override fun onDelete(isDelete: Boolean) {}
}
