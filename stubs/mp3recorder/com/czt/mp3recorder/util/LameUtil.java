// Stand-in for mp3recorder's LameUtil (not served; native LAME), written from the app's callers.
package com.czt.mp3recorder.util;

/**
 * No MP3 encoder here: encode hands the left channel back as 16-bit little-endian PCM, so the output
 * file holds the recorded samples uncompressed.
 */
public class LameUtil {
    public static void init(int inSampleRate, int inChannel, int outSampleRate, int outBitrate, int quality) {
        // nothing to set up for PCM
    }

    /** Returns the number of bytes written to mp3buf. */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        int count = Math.min(Math.min(samples, bufferLeft.length), mp3buf.length / 2);
        for (int i = 0; i < count; i++) {
            mp3buf[2 * i] = (byte) bufferLeft[i];
            mp3buf[2 * i + 1] = (byte) (bufferLeft[i] >> 8);
        }
        return count * 2;
    }

    /** PCM keeps nothing buffered, so there is nothing left to write: returns 0 bytes. */
    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
        // nothing to free for PCM
    }
}
