/*
 * Carries a web page share: page URL, title, description, a drawable resource id used as its
 * image, and an int scene, all public and set together by the constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

/**
 * 微信分享网页链接bean
 */
public class ICommonShareWebPageBean implements Serializable {

    public String webPageUrl;
    public String title;
    public String description;
    public int imgDrawableId;
    public int scene;

    public ICommonShareWebPageBean(String webPageUrl,
                                       String title, String description,
                                       int imgDrawableId, int scene) {
        this.webPageUrl = webPageUrl;
        this.title = title;
        this.description = description;
        this.imgDrawableId = imgDrawableId;
        this.scene = scene;
    }
}
