/*
 * Like the web page bean, but the link image is a string instead of a drawable id; it also holds
 * page URL, title, description and an int scene, all set by the constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

/**
 * 能传 weburl 的
 */
public class ICommonShareWebPageUrlBean implements Serializable {

    public String webPageUrl;
    public String title;
    public String description;
    public String linkImg;
    public int scene;
    public ICommonShareWebPageUrlBean(String webPageUrl, String title,
                                         String description, String linkImg, int scene){
        this.webPageUrl = webPageUrl;
        this.title = title;
        this.description = description;
        this.linkImg = linkImg;
        this.scene = scene;
    }
}
