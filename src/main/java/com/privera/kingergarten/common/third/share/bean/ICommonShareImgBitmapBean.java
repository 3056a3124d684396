/*
 * Carries a Bitmap to share and an int scene; both fields are public and are set together by the
 * constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 微信分享图片bean
 * 图片为Bitmap
 */
public class ICommonShareImgBitmapBean implements Serializable {

    public Bitmap bitmap;
    public int scene;

    public ICommonShareImgBitmapBean(Bitmap bitmap, int scene) {
        this.bitmap = bitmap;
        this.scene = scene;
    }
}
