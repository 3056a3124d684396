package com.privera.kingergarten.common.third.share;

import android.net.Uri;

/**
 * Exchanges a WeChat login code for an access token and openid.
 */
public class WxAccessTokenRequest extends WxRequest<WxAccessTokenBean> {

    public WxAccessTokenRequest(String code) {
        super("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID
                + "&secret=" + APP_SECRET + "&code=" + Uri.encode(code)
                + "&grant_type=authorization_code", WxAccessTokenBean.class);
    }
}
