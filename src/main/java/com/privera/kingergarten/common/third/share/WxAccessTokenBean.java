/*
 * Holds the fields of WeChat's token-exchange answer, which Gson fills by matching the snake_case
 * field names to the JSON keys.
 */
package com.privera.kingergarten.common.third.share;

/**
 * WeChat's answer to the code-for-token exchange.
 */
public class WxAccessTokenBean {
    /**
     * Each field name is its JSON key; renaming a field stops Gson from filling it.
     */
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        return "WxAccessTokenBean{access_token='" + access_token + "', expires_in=" + expires_in
                + ", refresh_token='" + refresh_token + "', openid='" + openid + "', scope='" + scope
                + "', unionid='" + unionid + "'}";
    }
}
