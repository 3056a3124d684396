// Stand-in for phoenix's video transcoder (not served), written from the app's callers; the MediaCodec transcoder is not rebuilt.
package com.guoxiaoxing.phoenix.compress.video.format;

/** The output format to transcode to. */
public interface MediaFormatStrategy {
}
