package com.privera.kingergarten.common.dialog

/**
 * Holds the dialog callbacks registered while screens show dialogs; clear() fires and drops them
 * (BaseActivity calls it on destroy).
 */
object CallbackRegistry {
    val callbacks = Callbacks()

    fun clear() {
        val fired = callbacks.drain()
        fired.forEach { it.onCallback() }
    }

    class Callbacks {
        private val list = mutableListOf<DialogCallback>()

        @Synchronized
        fun register(callback: DialogCallback) {
            list.add(callback)
        }

        @Synchronized
        internal fun drain(): List<DialogCallback> = list.toList().also { list.clear() }
    }
}
