package com.privera.kingergarten.framework.photoview;

import android.widget.ImageView;

/**
 * 图片点击回调接口
 */
public interface OnPhotoTapListener {

    /**
     * 图片点击回调事件
     */
    void onPhotoTap(ImageView view, float x, float y);

}
