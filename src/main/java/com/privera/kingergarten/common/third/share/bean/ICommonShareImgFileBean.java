/*
 * Carries an image given as a file path string, plus an int scene, both set by the constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

/**
 * 微信分享图片bean
 * 本地图片为文件地址
 */
public class ICommonShareImgFileBean implements Serializable {

    public String filePath;
    public int scene;

    public ICommonShareImgFileBean(String filePath, int scene) {
        this.filePath = filePath;
        this.scene = scene;
    }
}
