/*
 * Carries plain text to share and an int scene, both public and set by the constructor.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.io.Serializable;

public class ICommonShareTxtBean implements Serializable {

    public String txt;
    public int scene;

    public ICommonShareTxtBean(String txt, int scene) {
        this.txt = txt;
        this.scene = scene;
    }
}
