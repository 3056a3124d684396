/*
 * Declares a callback contract of two methods, each receiving a single Boolean flag.
 */
package com.privera.kingergarten.home.activity

interface ActionListener {
    fun onStart(isStart : Boolean)

    fun onDelete(isDelete : Boolean)
}
