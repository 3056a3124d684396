package com.privera.kingergarten.common.third.share;

import android.net.Uri;

/**
 * Fetches the WeChat user's profile with an access token.
 */
public class WxUserInfoRequest extends WxRequest<WxUserInfoBean> {

    public WxUserInfoRequest(String accessToken, String openId) {
        super("https://api.weixin.qq.com/sns/userinfo?access_token=" + Uri.encode(accessToken)
                + "&openid=" + Uri.encode(openId), WxUserInfoBean.class);
    }
}
