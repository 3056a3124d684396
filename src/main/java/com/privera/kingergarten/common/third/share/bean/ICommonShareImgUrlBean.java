/*
 * Carries an image given as a URL string, plus an int scene, both set by the constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

/**
 * 微信分享图片bean
 * 图片为url地址
 */
public class ICommonShareImgUrlBean implements Serializable {

    public String url;
    public int scene;

    public ICommonShareImgUrlBean(String url, int scene) {
        this.url = url;
        this.scene = scene;
    }
}
