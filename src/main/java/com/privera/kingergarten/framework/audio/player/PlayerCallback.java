/*
 * Events from one play: start, stop after all loops, and error with message.
 */
package com.privera.kingergarten.framework.audio.player;

public interface PlayerCallback {
    void onStart();
    void onStop(String id);
    void onError(String id, String errMsg);
}
