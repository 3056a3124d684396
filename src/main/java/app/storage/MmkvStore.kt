package app.storage

import android.content.Context
import android.content.SharedPreferences
import tools.AppTools

/**
 * Key-value stores, one per module name ("app", "home", "launch", ...). MMKV's native library
 * cannot load on the JVM host, so each store is the SharedPreferences file of that name.
 * Writes are applied at once; applyEdits flushes them to disk.
 */
object MmkvStore {
    @JvmStatic
    val instance: MmkvStore
        get() = this

    private fun store(name: String): SharedPreferences =
        AppTools.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(store: String, key: String, def: String): String =
        store(store).getString(key, def) ?: def

    fun putString(store: String, key: String, value: String?) {
        store(store).edit().putString(key, value).apply()
    }

    fun getBoolean(store: String, key: String, def: Boolean): Boolean = store(store).getBoolean(key, def)

    fun putBoolean(store: String, key: String, value: Boolean) {
        store(store).edit().putBoolean(key, value).apply()
    }

    fun getInt(store: String, key: String, def: Int): Int = store(store).getInt(key, def)

    fun putInt(store: String, key: String, value: Int) {
        store(store).edit().putInt(key, value).apply()
    }

    fun removeKey(store: String, key: String) {
        store(store).edit().remove(key).apply()
    }

    fun clearAll(store: String) {
        store(store).edit().clear().apply()
    }

    fun applyEdits(store: String) {
        store(store).edit().commit()
    }

    /** True when the value reached the disk. */
    fun commitString(store: String, key: String, value: String?): Boolean =
        store(store).edit().putString(key, value).commit()
}
