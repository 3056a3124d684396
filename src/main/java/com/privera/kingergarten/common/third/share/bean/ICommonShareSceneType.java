/*
 * Defines three int scene constants with values 0, 1 and 2, and an empty marker annotation; its
 * SOURCE retention means it is dropped at compile time and does no checking at run time.
 */
package com.privera.kingergarten.common.third.share.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ICommonShareSceneType {
    public static final int SEND_TYPE_SPEAK = 0;
    public static final int SEND_TYPE_CIRCLE = 1;
    public static final int SEND_TYPE_COLLECT = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareSceneType {
    }

}
