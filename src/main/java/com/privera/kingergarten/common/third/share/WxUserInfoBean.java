/*
 * Holds WeChat's user-profile answer, which Gson fills by matching field names to JSON keys; its
 * only method is toString.
 */
package com.privera.kingergarten.common.third.share;

/**
 * A WeChat user's profile.
 */
public class WxUserInfoBean {
    private String openid;
    private String nickname;
    /**
     * Kept as an int; when the key is missing it stays 0.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String unionid;

    @Override
    public String toString() {
        return "WxUserInfoBean{openid='" + openid + "', nickname='" + nickname + "', sex=" + sex
                + ", province='" + province + "', city='" + city + "', country='" + country
                + "', headimgurl='" + headimgurl + "', unionid='" + unionid + "'}";
    }
}
