package com.privera.kingergarten.common.third.skip

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.framework.logger.Logger

/**
 * Opens the page a link names: kingergarten://<page> goes to its ARouter route, http(s) links to
 * the H5 page; any other link (e.g. kingergarten://loading) opens nothing.
 */
class SkipHelper private constructor() {

    fun helpSkip(context: Context?, url: String?) {
        // Null or empty links return at once and log nothing.
        if (url.isNullOrEmpty()) return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ARouter.getInstance().build("/common/H5WebActivity").withString("h5_url", url).navigation(context)
            return
        }
        // removePrefix leaves a link that lacks the scheme unchanged, so a bare "live" would find
        // a route; the startsWith check on the next line rejects that case and logs it.
        val path = ROUTES[url.removePrefix(SCHEME)]
        if (!url.startsWith(SCHEME) || path == null) {
            Logger.log(TAG, "no page for $url")
            return
        }
        // The collect screen lists articles (collect_type 3), as its other callers ask.
        ARouter.getInstance().build(path).apply { if (url == SCHEME + "myCollect") withInt("collect_type", 3) }.navigation(context)
    }

    companion object {
        private const val TAG = "SkipHelper"
        private const val SCHEME = "kingergarten://"
        private val ROUTES = mapOf(
            "live" to "/live/LiveActivity",
            "recipe" to "/campus/WeekRecipeActivity",
            "message" to "/campus/UrgentActivity",
            "introduction" to "/campus/IntroductionAcitivty",
            "homework" to "/campus/HomeworkActivity",
            "baby" to "/campus/StarBabyActivity",
            "news" to "/campus/CampusStoryActivity",
            "myOrder" to "/mall/OrdersActivity",
            "myCollect" to "/birth/CollectActivity",
            "integral" to "/mall/IntegralActivity",
            "shoppingCart" to "/mall/ShopCartActivity",
            "address" to "/mall/AddressActivity",
            "signin" to "/my/SignInActivity",
            "school" to "/my/SchoolActivity"
        )
        private val instance by lazy { SkipHelper() }

        @JvmStatic
        fun getLazyInstance(): SkipHelper = instance

        @JvmStatic
        fun get(): SkipHelper = instance
    }
}
