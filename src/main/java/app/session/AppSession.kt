/*
 * Keeps the login session in MmkvStore under the preference file PrefKeys.PREF_NAME, using the
 * keys "token", "user", "login" and "child". The user and the child list are stored as JSON
 * strings. Saving a user also sets the login flag: true for a non-null user and false for null.
 * The read methods treat an empty stored string as absent and return null.
 */
package app.session

import android.text.TextUtils
import app.storage.MmkvStore
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.utils.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * App 登录态：token、用户、孩子列表的读写。
 */
object AppSession {

    @JvmStatic
    val instance: AppSession
        get() = this

    val token: String?
        get() = MmkvStore.getString(PrefKeys.PREF_NAME, "token", "")

    fun saveToken(token: String) {
        MmkvStore.commitString(PrefKeys.PREF_NAME, "token", token)
    }

    fun getUser(): UserInfo? {
        val userStr = MmkvStore.getString(PrefKeys.PREF_NAME, "user", "")
        // A new Gson parses this, while saveUser writes through JsonUtils, so both must agree on
        // UserInfo's JSON shape.
        return if (TextUtils.isEmpty(userStr)) null else Gson().fromJson(userStr, UserInfo::class.java)
    }

    fun saveUser(userResponse: UserInfo?) {
        if (userResponse == null) {
            MmkvStore.commitString(PrefKeys.PREF_NAME, "user", "")
            // Clearing the user also marks the session logged out, so isLoggedIn then reads false.
            setLoggedIn(false)
        } else {
            MmkvStore.commitString(
                PrefKeys.PREF_NAME,
                "user",
                JsonUtils.getInstance().objToJson(userResponse)
            )
            setLoggedIn(true)
        }
    }

    val isLoggedIn: Boolean
        get() = MmkvStore.getBoolean(PrefKeys.PREF_NAME, "login", false)

    fun setLoggedIn(isLogin: Boolean) {
        MmkvStore.putBoolean(PrefKeys.PREF_NAME, "login", isLogin)
    }

    fun getChildren(): List<ChildInfo>? {
        val string = MmkvStore.getString(PrefKeys.PREF_NAME, "child", "")
        if (TextUtils.isEmpty(string)) {
            return null
        }
        val childInfoList: MutableList<ChildInfo> = java.util.ArrayList()
        // The stored value must be a JSON array, or asJsonArray throws. Each element is turned
        // back into a string and mapped to ChildInfo one at a time.
        val array: JsonArray = JsonParser().parse(string).asJsonArray
        for (jsonElement in array) {
            val dataBean: ChildInfo = JsonUtils.getInstance().jsonToObj(jsonElement.toString(), ChildInfo::class.java)
            childInfoList.add(dataBean)
        }
        // A stored empty array gives an empty list, unlike the null returned when nothing is
        // stored.
        return childInfoList
    }

    /**
     * A null list is stored as an empty string, which getChildren reads back as null. The result
     * is commitString's result.
     */
    fun saveChildren(childResponse: List<ChildInfo>?): Boolean {
        return if (childResponse == null) {
            MmkvStore.commitString(PrefKeys.PREF_NAME, "child", "")
        } else {
            MmkvStore.commitString(
                PrefKeys.PREF_NAME,
                "child",
                JsonUtils.getInstance().objToJson(childResponse)
            )
        }
    }
}
