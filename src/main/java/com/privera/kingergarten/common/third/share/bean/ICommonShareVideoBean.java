/*
 * Carries a video share: a video URL, title and description, a drawable resource id for its image,
 * and an int scene, all public and set together by the constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

/**
 * 微信分享视频bean
 */
public class ICommonShareVideoBean implements Serializable {

    public String videoUrl;
    public String title;
    public String description;
    public int imgDrawableId;
    public int scene;

    public ICommonShareVideoBean(String videoUrl,
                                 String title, String description,
                                 int imgDrawableId, int scene) {
        this.videoUrl = videoUrl;
        this.title = title;
        this.description = description;
        this.imgDrawableId = imgDrawableId;
        this.scene = scene;
    }
}
