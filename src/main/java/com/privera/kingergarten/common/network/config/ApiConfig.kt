/*
 * Holds the current API base URL and share URL, and switches them between fixed production and
 * online hosts and a local setup. switchEnvironment must run before anything reads these URLs,
 * because the fields get a host only there.
 */
package com.privera.kingergarten.common.network.config

import app.storage.MmkvStore

object ApiConfig {
    var baseUrl = ""
    var shareUrl: String = ""

    object OnlineEnv {
        const val baseUrl = "https://api.school-app.example/"
        const val shareUrl = "http://share.school-app.example/"
    }

    object ReleaseEnv {
        const val baseUrl = "https://api.school-app.example/"
        const val shareUrl = "http://share.school-app.example/"
    }

    object DynamicEnv {
        const val kmdnsUrlTemplate = "http://dev-gateway.example:%s/"
        const val lanUrl = "http://192.168.2.120:8080/"
        const val kmdnsUrl = "http://dev-gateway.example:%s/"

        val baseUrlWithPort: String
            get() {
                // The port is read from MMKV storage each time the getter runs, so a newly saved
                // port takes effect only after switchEnvironment runs again.
                val port = MmkvStore.instance.getString("debugTool", "env_sub_port", "")
                return String.format(kmdnsUrlTemplate, port)
            }
    }

    object EnvMode {
        const val MODE_PROD = 1
        const val MODE_LOCAL = 2
        const val MODE_ONLINE = 3
        const val MODE_TEST = 4
    }

    /**
     *  切换环境
     */
    fun switchEnvironment(mode: Int) {
        // A mode outside the four EnvMode constants matches no branch, so both URLs keep their
        // previous values.
        when(mode) {
            EnvMode.MODE_PROD -> {
                baseUrl = ReleaseEnv.baseUrl
                shareUrl = ReleaseEnv.shareUrl
            }
            EnvMode.MODE_LOCAL -> {
                // Local mode builds the base URL from the gateway template and the stored port,
                // but the share URL uses the fixed LAN address.
                baseUrl = DynamicEnv.baseUrlWithPort
                shareUrl = DynamicEnv.lanUrl
            }
            EnvMode.MODE_ONLINE -> {
                baseUrl = OnlineEnv.baseUrl
                shareUrl = OnlineEnv.shareUrl
            }
            // Test mode uses the same hosts as online mode.
            EnvMode.MODE_TEST -> {
                baseUrl = OnlineEnv.baseUrl
                shareUrl = OnlineEnv.shareUrl
            }
        }
    }
}
