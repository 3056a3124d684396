/*
 * Carries an image given as a drawable resource id, plus an int scene, both public and set by the
 * constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

/**
 * 微信分享图片bean
 * 本地图片为drawable
 */
public class ICommonShareImgDrawableBean implements Serializable {

    public int drawableId;
    public int scene;

    public ICommonShareImgDrawableBean(int drawableId, int scene) {
        this.drawableId = drawableId;
        this.scene = scene;
    }
}
