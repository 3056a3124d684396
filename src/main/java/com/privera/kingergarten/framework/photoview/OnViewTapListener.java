package com.privera.kingergarten.framework.photoview;

import android.widget.ImageView;

/**
 * 视图点击回调接口
 */
public interface OnViewTapListener {

    /**
     * 视图点击事件
     */
    void onViewTap(ImageView view);

}
