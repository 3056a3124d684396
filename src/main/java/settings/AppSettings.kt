/*
 * Read-only app-wide settings: version bounds, update retry/timeout policy, channel.
 */
package settings

/**
 * 应用全局设置接口
 */
interface AppSettings {
    val versionCode: Int
    val minSupportedVersion: Int

    val updateMode: Int
    val retryCount: Int
    val timeoutSeconds: Int

    val channel: String
}
