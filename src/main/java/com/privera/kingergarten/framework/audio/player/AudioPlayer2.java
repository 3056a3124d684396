/*
 * Wraps one reusable MediaPlayer that plays a raw resource, an asset, or a file path or URL. It
 * can repeat the source a set number of times or loop without end. Each public play method funnels
 * into the private play, which records the id, path and loop settings, resets the player, sets the
 * data source and listeners, and prepares asynchronously; playback starts in the prepared
 * callback. Registered PlayerCallback objects hear start, stop and error events, and the list is
 * emptied after a stop or error so those callbacks are not carried into the next play. stop,
 * pause, resume, reset and release act on the same MediaPlayer, catching and logging its
 * exceptions.
 */
package com.privera.kingergarten.framework.audio.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.privera.kingergarten.framework.logger.Logger;

import java.util.ArrayList;

public class AudioPlayer2 {
    /**
     * Created lazily on the first play and reused across plays; release sets it back to null so
     * the next play builds a fresh one.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Callbacks for the current play, notified from last added to first, so a callback added after
     * another is told first.
     */
    private ArrayList<PlayerCallback> listeners = new ArrayList<>();
    /**
     * Number of times the source is played; zero or below means endless looping through setLooping
     * instead of counting completions.
     */
    private int loopCount = 1;
    /**
     * Completed plays so far, set back to 0 at the start of every play call.
     */
    private int playedCount = 0;
    /**
     * Id returned by play; generated from COMMON_PREFIX and the current time when the caller gives
     * none.
     */
    private String playerId;
    /**
     * Source key used by the manager's path lookups: the asset path, file path or URL, or for a
     * raw resource its id as a decimal string.
     */
    private String path;
    private static final String COMMON_PREFIX = "Common_prefix_";
    private static final String TAG = AudioPlayerManager.class.getSimpleName() + "_a";
    private static final int SOURCE_RAW = 1;
    private static final int SOURCE_ASSET = 2;
    private static final int SOURCE_PATH = 3;

    public static String getTag() {
        return TAG;
    }

    /**
     * Reports the message with playerId to each callback, newest first, then drops them all; clear
     * sits outside the try, so the list is emptied even if a callback throws.
     */
    private void notifyError(String errorMsg) {
        try {
            int size = listeners.size();
            if (size >= 1) {
                for (int i = size - 1; i >= 0; i--) {
                    PlayerCallback callback = listeners.get(i);
                    if (callback != null) {
                        callback.onError(playerId, errorMsg);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "notifyError error = " + e.toString());
        }
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Unlike stop and error, start keeps the callbacks registered because completion or error
     * events still follow.
     */
    private void notifyStart() {
        try {
            int size = listeners.size();
            if (size >= 1) {
                for (int i = size - 1; i >= 0; i--) {
                    PlayerCallback callback = listeners.get(i);
                    if (callback != null) {
                        callback.onStart();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "notifyStart error = " + e.toString());
        }
    }

    /**
     * Reached once all loops have completed, so callbacks are told with the id and then cleared.
     */
    private void notifyStop() {
        try {
            int size = listeners.size();
            if (size >= 1) {
                for (int i = size - 1; i >= 0; i--) {
                    PlayerCallback callback = listeners.get(i);
                    if (callback != null) {
                        callback.onStop(playerId);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "notifyStop error = " + e.toString());
        }
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Shared body for all six play methods; playType selects whether rawPath or path is the
     * source. It returns the player id at once, before preparation finishes, and reports failures
     * through notifyError rather than by throwing.
     */
    private String play(Context context, String id, int loopCount, float volume,
                      PlayerCallback listener, int playType, int rawPath, String path) {
        // Added after any callback already registered; with the manager's listener added first,
        // this caller callback is notified before the manager stops and pools the player.
        if (listener != null) {
            listeners.add(listener);
        }
        this.loopCount = loopCount;
        this.playedCount = 0;
        playerId = id;
        // TextUtils.isEmpty treats null as empty too, so both get a generated id: Common_prefix_
        // followed by the epoch milliseconds.
        if (TextUtils.isEmpty(id)) {
            playerId = COMMON_PREFIX + System.currentTimeMillis();
        }
        if (playType != SOURCE_RAW && playType != SOURCE_ASSET) {
            this.path = path;
        } else {
            if (playType == SOURCE_RAW) {
                this.path = String.valueOf(rawPath);
            } else {
                this.path = path;
            }
            // Only raw and asset sources need a Context to open a descriptor; a URL or file path
            // goes straight to setDataSource.
            if (context == null) {
                notifyError("context is null");
                return playerId;
            }
        }
        Logger.log(TAG, "初始化播放器 mPlayerId=" + playerId + ",mPath=" + this.path);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        AssetFileDescriptor afd = null;
        try {
            // Reset returns a reused MediaPlayer to the idle state, which setDataSource requires.
            mediaPlayer.reset();
            if (playType == SOURCE_RAW) {
                afd = context.getResources().openRawResourceFd(rawPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } else if (playType == SOURCE_ASSET) {
                afd = context.getAssets().openFd(path);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } else {
                mediaPlayer.setDataSource(path);
            }
            // prepareAsync below returns before the media is ready, so playback is started here
            // once it is.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        Log.e(TAG, "goto start");
                        mp.start();
                        notifyStart();
                    } else {
                        notifyError("onPrepared error");
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    notifyError("error code = " + what);
                    Logger.log(TAG, "音频播放失败：goto error = " + what + ",path = " + getPath());
                    // Returning false tells MediaPlayer the error was not handled, so it goes on
                    // to call the completion listener.
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Example with loopCount 3: the first two completions raise playedCount to 1
                    // and 2 and restart playback, and the third reaches 3 and ends the play,
                    // giving three plays in all.
                    if (AudioPlayer2.this.loopCount > 0) {
                        playedCount++;
                        if (playedCount >= AudioPlayer2.this.loopCount) {
                            notifyStop();
                        } else {
                            if (mp != null) {
                                mp.start();
                            } else {
                                notifyError("replay error");
                            }
                        }
                    } else {
                        Logger.log(TAG, "音频播放完成：path = "
                                + getPath());
                    }
                }
            });
            if (this.loopCount <= 0) {
                // 循环次数不大于0时单曲循环
                mediaPlayer.setLooping(true);
            } else {
                mediaPlayer.setLooping(false);
            }
            // Volume is clamped to 0..1 and used for both channels: 1.5 becomes 1, -0.2 becomes 0
            // and 0.4 stays 0.4.
            float leftVolume, rightVolume;
            // 左声道的volume范围0~1, 右声道的volume范围也是0~1
            if (volume < 0f) {
                leftVolume = 0;
            } else if (volume > 1f) {
                leftVolume = 1;
            } else {
                leftVolume = volume;
            }
            if (volume < 0f) {
                rightVolume = 0;
            } else if (volume > 1f) {
                rightVolume = 1;
            } else {
                rightVolume = volume;
            }
            mediaPlayer.setVolume(leftVolume, rightVolume);
            mediaPlayer.prepareAsync();
            // afd is closed on both paths: here after setup, and in the catch when opening or
            // setup failed.
            if (afd != null) {
                afd.close();
            }
        } catch (Exception e) {
            Logger.log(TAG, "音频播放失败==》path="+this.path+",exception = " + e.toString());
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception closeError) {
                    Logger.log(TAG, "close afd error = " + closeError.toString());
                }
            }
            // The exception becomes an error event carrying its text, and the player id is still
            // returned.
            notifyError(e.toString());
        }
        return playerId;
    }

    /**
     * stop then reset leaves the MediaPlayer idle and ready for another setDataSource; callbacks
     * are left in place.
     */
    public void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "stop error = " + e.toString());
        }
    }

    public void addListener(PlayerCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public String getPath() {
        return path;
    }

    public void pause() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Logger.log(TAG, "pause error = " + e.toString());
        }
    }

    /**
     * A loopCount of 0 or below loops forever; volume is clamped to 0..1.
     */
    public String playAssetLooped(Context context, String id, String path, int loopCount,
                                final float volume, PlayerCallback listener) {
        return play(context, id, loopCount, volume, listener, SOURCE_ASSET, 0, path);
    }

    public String playAsset(Context context, String id, String path, PlayerCallback listener) {
        return play(context, id, 1, 1f, listener, SOURCE_ASSET, 0, path);
    }

    /**
     * No Context is needed, so null is passed and the context check in play is skipped.
     */
    public String playPathLooped(String id, String path, int loopCount, final float volume, PlayerCallback callback) {
        return play(null, id, loopCount, volume, callback, SOURCE_PATH, 0, path);
    }

    public String playPath(String id, String path, PlayerCallback callback) {
        return play(null, id, 1, 1f, callback, SOURCE_PATH, 0, path);
    }

    public String playRawLooped(Context context, String id, int rawPath, int loopCount,
                                final float volume, PlayerCallback listener) {
        return play(context, id, loopCount, volume, listener, SOURCE_RAW, rawPath, null);
    }

    /**
     * Plays once at full volume.
     */
    public String playRaw(Context context, String id, int rawPath, PlayerCallback listener) {
        return playRawLooped(context, id, rawPath, 1, 1f, listener);
    }

    /**
     * The wrapper stays usable after release, since the next play creates a new MediaPlayer.
     */
    public void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "release error = " + e.toString());
        }
    }

    public void removeListener(PlayerCallback listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Clears callbacks before resetting, so events from the previous source reach no one.
     */
    public void reset() {
        if (listeners != null) {
            listeners.clear();
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resuming calls start, which continues a paused player from where it stopped.
     */
    public void resume() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "resume error = " + e.toString());
        }
    }
}
