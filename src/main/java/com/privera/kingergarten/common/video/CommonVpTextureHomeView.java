/*
 * Measures a TextureView so the video keeps its aspect ratio while covering the space it is given,
 * and measures again when the video size or the rotation changes. setVideoSize and setRotation
 * call requestLayout only on a real change, and onMeasure reads the stored size and rotation. A
 * width or height of 0 leaves the size taken from the specs unchanged.
 */
package com.privera.kingergarten.common.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * 首页视频TextureView
 */
public class CommonVpTextureHomeView extends TextureView {

    private final String simpleName = getClass().getSimpleName();

    public int videoWidth = 0;//视频宽
    public int videoHeight = 0;//视频高

    public CommonVpTextureHomeView(Context context) {
        super(context);
    }

    public CommonVpTextureHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVpTextureHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonVpTextureHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth != videoWidth || this.videoHeight != videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            requestLayout();
        }
    }

    /**
     * 重写 onMeasure 保持视频宽高比
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rotation is truncated to int, so only values that truncate to 90 or 270 swap the width
        // and height specs. The view is then measured in its unrotated frame against the parent's
        // swapped bounds.
        int rotation = (int) getRotation();
        //noinspection SuspiciousNameCombination
        int widthMeasureSpec1 = rotation == 90 || rotation == 270 ? heightMeasureSpec : widthMeasureSpec;

        //noinspection SuspiciousNameCombination
        int heightMeasureSpec1 = rotation == 90 || rotation == 270 ? widthMeasureSpec : heightMeasureSpec;

        //获取设置的宽和高
        int videoWidth1 = getDefaultSize(videoWidth, widthMeasureSpec1);
        int videoHeight1 = getDefaultSize(videoHeight, heightMeasureSpec1);

        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares the two ratios without dividing, and the dimension that
            // is too small for the video ratio is enlarged, so the result covers the measured box.
            // Example: a 1920x1080 video in a 1000x1000 spec gives 1920000 > 1080000, so width
            // becomes 1920*1000/1080 = 1777 and height stays 1000.
            if (videoWidth * videoHeight1 < videoWidth1 * videoHeight) {
                videoHeight1 = videoHeight * videoWidth1 / videoWidth;
            } else if (videoWidth * videoHeight1 > videoWidth1 * videoHeight) {
                videoWidth1 = videoWidth * videoHeight1 / videoHeight;
            }
        }

        //noinspection SuspiciousNameCombination
        setMeasuredDimension(videoWidth1, videoHeight1);
    }

    @Override
    public void setRotation(float rotation) {
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }
}
