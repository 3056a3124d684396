/*
 * Holds the keys, route path and request code for the H5 web page screen, plus default addresses
 * of agreement pages, most of them bundled asset files.
 */
package app.webconfig

/**
 * The address fields are var, so code can replace them at runtime.
 */
object WebUrlConfig {
    ///h5地址的key
    const val h5UrlKey = "h5_url"

    ///判断网络的key
    const val judgeNetworkKey = "judge_network"

    ///h5webactivity路由路径
    const val h5ActivityPath = "/common/H5WebActivity"

    ///处理协议h5的一个请求码
    const val protocolRequestCode = 1010


    ///记录用户协议h5地址
    var recordProtocolUrl: String ="http://h5-test.example/me/record/protocol-usage"


    ///用户协议
    var userAgreementUrl: String = "file:///android_asset/web/user.html"

    ///儿童协议
    var childPrivacyUrl: String = "file:///android_asset/web/jzPrivacy.html"

    ///青少年协议
    var youthPrivacyUrl: String = "file:///android_asset/web/ydPrivacy.html"
}
