/*
 * Plays one raw sound resource through a lazily created, shared SoundPool with two streams. It
 * uses USAGE_MEDIA attributes on Lollipop and later, and STREAM_MUSIC before that. loadSound
 * stores the loop mode, installs the load-complete listener and starts an asynchronous load.
 * Playback begins only when that load finishes with status 0. All state is static, so only the
 * latest sound's ids are kept; stop halts and unloads it, and release drops the pool so the next
 * load builds a new one.
 */
package com.privera.kingergarten.common.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    private static SoundPool soundPool;
    private static int soundId;
    private static int streamId;
    private static int loopMode;
    private static SoundPool.OnLoadCompleteListener loadListener;

    private static SoundPool getSoundPool() {
        if (soundPool == null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();

                soundPool = new SoundPool.Builder()
                        .setMaxStreams(2)
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            }
        return soundPool;
    }

    private static void playOnLoad(int loop,SoundPool sp, int sampleId, int status) {
        if (status != 0) {
            return;
        }
        // Loop 0 plays once, -1 loops forever and n repeats n extra times. Both channels play at
        // full volume, with priority 1 and normal rate.
        streamId = sp.play(sampleId, 1.0f, 1.0f, 1, loop, 1.0f);
    }

    public static void loadSound(Context context, int rawId,int loop) {
        // The listener is created only once and reads the loop value stored by the latest
        // loadSound call.
        loopMode = loop;
        if (loadListener == null) {
            loadListener = (soundPool, sampleId, status) -> {
                playOnLoad(loopMode,soundPool, sampleId, status);
            };
        }
        getSoundPool().setOnLoadCompleteListener(loadListener);
        // The load is asynchronous; the returned id is kept so stop can unload it later.
        soundId = getSoundPool().load(context, rawId, 1);
    }


    public static void release() {
        // Clearing soundId makes a later stop skip its body, since the pool is set to null below.
        soundId = 0;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public static void stop(){
        // soundId 0 means nothing is loaded, so a repeated stop does nothing.
        if (soundId != 0){
            soundPool.stop(streamId);
            streamId = 0;
            soundPool.unload(soundId);
            soundId = 0;
        }
    }
}
