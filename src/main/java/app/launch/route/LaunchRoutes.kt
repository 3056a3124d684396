/*
 * String constants for the launch route group: two activity paths and three argument key names.
 */
package app.launch.route

object LaunchRoutes {
    const val LAUNCH_GROUP = "launch"

    //路径
    const val LAUNCHER_ACTIVITY_PATH = "/launch/LauncherActivity"
    const val MAIN_ACTIVITY_PATH = "/launch/MainActivity"

    //参数
    const val MAIN_FROM_WHERE_KEY = "main_from_where"
    const val MAIN_INDEX_KEY = "main_index"
    const val ALSO_SHOW_PRIVACY_KEY = "is_also_show_cans_privacy_agreement"
}
