// Stand-in for phoenix's video transcoder (not served), written from the app's callers; the MediaCodec transcoder is not rebuilt.
package com.guoxiaoxing.phoenix.compress.video.format;

public class MediaFormatStrategyPresets {
    public static MediaFormatStrategy createAndroid720pStrategy() {
        return new MediaFormatStrategy() {
        };
    }
}
