/*
 * Holds a video URL and whether that video should loop.
 */
package com.privera.kingergarten.common.video.mediaPlayer;

public class VideoSource {

    public String url;
    //是否循环播放，单个播放可以通过这个参数配置循环播放。
    public boolean looping;

    public VideoSource(String url) {
        this.url = url;
    }

}
