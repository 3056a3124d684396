/*
 * Holds page identifier strings and share-page URLs, each built by appending a hash route that
 * ends in a query key to ApiConfig.shareUrl, so callers append only the id value. The URL vals are
 * computed once, when the file's top-level members are first accessed, from the value shareUrl has
 * at that moment.
 */
package app.urls

import com.privera.kingergarten.common.network.config.ApiConfig

/*
 * 网页相关urls管理
 */

//页面标识 -----------------------------------------------------------------------

/**
 * 启动页
 */
const val launcherPage = "launcher"

/**
 * 登录页
 */
const val loginPage = "login"

const val campusPage = "campus"

const val homePage = "home"
/**
 * 商城页面
 */
const val mallPage = "mall"

const val birthPage = "birth"
/**
 * 我的页面
 */
const val myPage = "my"
/**
 * debug
 */
const val debugToolPage = "debug_tool"

/**
 * 邀请家长
 */
val inviteParentsUrl =
    ApiConfig.shareUrl + "#/pages/inviteParents/invite?babyId="
/**
 * 好友详情
 */
val friendUrl =
    ApiConfig.shareUrl + "#/pages/details/friend?babyId="
/**
 * 百科
 */
val babyEncyclopediaUrl =
    ApiConfig.shareUrl + "#/pages/details/baike?id="
/**
 * 食谱
 */
val cookbookUrl =
    ApiConfig.shareUrl + "#/pages/details/cookbook?id="

/**
 * 能否食用
 */
val eatCanUrl =
    ApiConfig.shareUrl + "#/pages/details/eatCan?id="
