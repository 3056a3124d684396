// Stand-in for the WebRTC noise-suppression / gain-control JNI (native audio), written from the app's callers.
package com.webrtc.jni;

import java.util.Arrays;

/** Pass-through: audio leaves noise suppression and gain control unchanged. */
public class WebRtcUtils {
    public static void webRtcAgcInit(long minLevel, long maxLevel, long sampleRate) {
    }

    public static void webRtcNsInit(int sampleRate) {
    }

    public static short[] webRtcNsProcess(int sampleRate, int length, short[] input) {
        return Arrays.copyOf(input, Math.min(length, input.length));
    }

    public static void webRtcAgcProcess(short[] input, short[] output, int length) {
        System.arraycopy(input, 0, output, 0, Math.min(length, Math.min(input.length, output.length)));
    }

    public static void webRtcNsFree() {
    }

    public static void webRtcAgcFree() {
    }
}
