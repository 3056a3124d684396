/*
 * Names the preference file and the keys stored in it.
 */
package app.session

/** 偏好文件名及 key */
object PrefKeys {
    const val PREF_NAME = "app"
    const val KEY_USER_NAME = "userName"
    const val KEY_PASSWORD = "password"
    const val KEY_ACCOUNT_ID = "account_id"
}
