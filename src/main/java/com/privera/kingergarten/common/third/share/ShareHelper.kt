/*
 * Builds WeChat share requests for a web page or an image and sends them with the API object from
 * WxUtil. Both paths first go through installedApi, which registers the app and stops with a toast
 * when WeChat is missing. Each then wraps the content in a WXMediaMessage, attaches a 120×120 JPEG
 * thumbnail where it has a picture, and passes the bean's scene to send.
 */
package com.privera.kingergarten.common.third.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.third.share.bean.ICommonShareImgBitmapBean
import com.privera.kingergarten.common.third.share.bean.ICommonShareWebPageBean
import com.privera.kingergarten.framework.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

/**
 * Shares a web page or a picture to WeChat (scene 0 chat, 1 moments) through WxUtil's API. Without
 * WeChat installed it says so and sends nothing.
 */
object ShareHelper {

    fun share(bean: ICommonShareWebPageBean) = shareWebPage(bean)

    fun shareWebPage(bean: ICommonShareWebPageBean) {
        val api = installedApi() ?: return
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = bean.webPageUrl })
        message.title = bean.title
        message.description = bean.description
        // A drawable id of 0 means there is no image, so the page is shared without a thumbnail; a
        // null result from decodeResource also skips the thumbnail.
        if (bean.imgDrawableId != 0) {
            BitmapFactory.decodeResource(AppProviders.application.resources, bean.imgDrawableId)
                ?.let { message.thumbData = thumb(it) }
        }
        send(api, message, "webpage", bean.scene)
    }

    fun shareImage(bean: ICommonShareImgBitmapBean) {
        // Checked before installedApi, so a share with no bitmap returns without showing the
        // install toast.
        val bitmap = bean.bitmap ?: return
        val api = installedApi() ?: return
        val message = WXMediaMessage(WXImageObject(bitmap))
        message.thumbData = thumb(bitmap)
        send(api, message, "img", bean.scene)
    }

    private fun installedApi(): IWXAPI? {
        // initRegister runs before api is read, so the value checked below is the one left by
        // registration.
        val api = WxUtil.INSTANCE.run { initRegister(); api }
        if (api == null || !api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return null
        }
        return api
    }

    private fun send(api: IWXAPI, message: WXMediaMessage, type: String, scene: Int) {
        val req = SendMessageToWX.Req()
        // The type prefix plus the millisecond clock, for example "img" followed by the current
        // millis, gives each request a different transaction id.
        req.transaction = type + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        api.sendReq(req)
    }

    /** WeChat takes thumbnails under 32 KB: a 120 px JPEG. */
    private fun thumb(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        // The bitmap is scaled to exactly 120×120 without keeping its aspect ratio, so non-square
        // pictures are stretched; JPEG quality 80 keeps the bytes small.
        Bitmap.createScaledBitmap(bitmap, 120, 120, true).compress(Bitmap.CompressFormat.JPEG, 80, out)
        return out.toByteArray()
    }
}
