package com.privera.kingergarten.home.widget.floatmenu

/** The "+" menu's items, as the baby detail page handles them. */
interface FloatMenuListener {
    fun onPictureClick()
    fun onVideoClick()
    fun onRecordClick()
    fun onReleaseClick()
    fun onLabelClick()
    fun onBodyInfoClick()
    fun onCancelClick()
}
