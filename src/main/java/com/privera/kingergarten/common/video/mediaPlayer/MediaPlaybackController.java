/*
 * Runs a MediaPlayer on its own HandlerThread for a CommonVpMediaViewPlayer and relays the
 * player's callbacks to that view on the thread that started playback. The TextureView surface
 * callback drives setup: the first available surface becomes the static sharedSurfaceTexture and
 * starts the thread, which builds and prepares the player. A later surface is instead replaced by
 * the shared texture. Commands such as start2, pause, seekTo and setVolume are posted to the
 * player thread. releasePlayer hands the old player and thread to a final queued task and clears
 * the shared texture so that the next surface starts afresh.
 */
package com.privera.kingergarten.common.video.mediaPlayer;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

/**
 * 媒体控制器
 * <p>
 * 功能描述：逻辑控制
 */
public class MediaPlaybackController implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    public MediaPlayer mediaPlayer;//媒体播放器
    /**
     * Static, so it outlives any one controller. releasePlayer clears it, which makes the next
     * onSurfaceTextureAvailable start a new thread instead of reusing a texture.
     */
    public static SurfaceTexture sharedSurfaceTexture;
    public Handler playerHandler;
    public Handler mainHandler;
    public HandlerThread playerThread;
    public CommonVpMediaViewPlayer playerView;//视频播放器容器

    public MediaPlaybackController(CommonVpMediaViewPlayer cvmpp) {
        this.playerView = cvmpp;
    }

    private synchronized void prepareMediaPlayer() {
        // A prepare still queued when releasePlayer retired its thread does nothing.
        if (Thread.currentThread() != playerThread) {
            return;
        }
        try {
            //创建播放器
            mediaPlayer = new MediaPlayer();
            //播放声音（AudioManager.STREAM_MUSIC为音乐，AudioManager.STREAM_RING为铃声）
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The view's dataSource must be set before this task runs. Any exception is printed
            // and reported to the view as an error.
            mediaPlayer.setLooping(playerView.dataSource.looping);
            // Listeners are registered before prepareAsync so that onPrepared and errors raised
            // during preparation reach this object.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            //视频地址
            mediaPlayer.setDataSource(playerView.dataSource.url);
            //异步准备
            mediaPlayer.prepareAsync();
            Surface surface = new Surface(sharedSurfaceTexture);
            mediaPlayer.setSurface(surface);
            surface.release();
        } catch (Exception e) {
            e.printStackTrace();
            // Reports MEDIA_ERROR_UNKNOWN with extra 0, which the view's filter passes on to
            // STATE_ERROR; the player argument is not read by onError.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void seekToPosition(long msec) {
        try {
            if (mediaPlayer != null) {
                // The long position is narrowed to int. An IllegalStateException from a player in
                // the wrong state is printed and ignored.
                mediaPlayer.seekTo((int) msec);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void setVolumeInternal(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * 获取当前进度
     */
    public long getCurrentPosition() {
        // Reads the player directly on the calling thread, not through the player thread, and
        // returns 0 when no player exists yet or it has been released.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0L;
    }

    /**
     * 获取总时长
     */
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0L;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }


    /**
     * 暂停
     */
    public void pause() {
        // Queued behind earlier commands, and does nothing before startPlaybackThread has created
        // the handler.
        if (playerHandler != null) {
            playerHandler.post(new Runnable() {
                public void run() {
                    if (mediaPlayer != null)
                        mediaPlayer.pause();
                }
            });
        }
    }

    /**
     * 初始化播放线程
     */
    public void startPlaybackThread() {
        // Hands any previous player and thread to releasePlayer before new ones are made.
        releasePlayer();
        playerThread = new HandlerThread("CommonVpMediaPlayer");
        playerThread.start();
        playerHandler = new Handler(playerThread.getLooper());
        // The no-argument Handler binds to the calling thread's Looper. When started from
        // onSurfaceTextureAvailable that is the UI thread, which is where the view callbacks below
        // are delivered.
        mainHandler = new Handler();
        playerHandler.post(() -> prepareMediaPlayer());
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Does nothing until a thread exists, and nothing after a first release because
        // playerThread is then null, so repeated calls have no effect.
        if (playerHandler != null && playerThread != null) {
            // Holds the same lock as prepareMediaPlayer, so either a prepare has finished and its
            // player is captured here, or it runs later, sees playerThread changed and returns.
            synchronized (this) {
                MediaPlayer player = mediaPlayer;
                HandlerThread thread = playerThread;
                playerThread = null;
                sharedSurfaceTexture = null;
                // The cleanup is posted, so it runs on the old thread after every command already
                // queued there, and the thread quits itself last. playerHandler is not cleared.
                playerHandler.post(new Runnable() {
                    public void run() {
                        if (player != null) {
                            player.setSurface(null);
                            player.release();
                        }
                        if (thread != null)
                            thread.quit();
                    }
                });
                mediaPlayer = null;
            }
        }
    }

    /**
     * 跳转到指定进度
     *
     * @param msec 毫秒
     */
    public void seekTo(long msec) {
        if (playerHandler != null) {
            playerHandler.post(() -> seekToPosition(msec));
        }
    }

    /**
     * 设置播放速度
     */
    @RequiresApi(23)
    public void setSpeed(final float speed) {
        // Unlike the other commands this runs on the calling thread, and it needs API 23.
        if (mediaPlayer != null) {
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    /**
     * 设置渲染表面
     */
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (playerView != null)
                        playerView.onAutoCompletion();
                }
            });
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (playerView != null) playerView.onError(what, extra);
                }
            });
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (playerView != null)
                        playerView.onInfo(what, extra);
                }
            });
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (playerView != null) playerView.onPrepared();
                }
            });
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * 视频尺寸变化
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    if (playerView != null)
                        playerView.onVideoSizeChanged(width, height);
                }
            });
        }
    }

    /**
     * 设置音量播放器
     */
    public void setVolume(float left, float right) {
        // Copied to a local so that the null check and the post use the same handler.
        Handler playerHandler = this.playerHandler;
        if (playerHandler == null) {
            return;
        }

        playerHandler.post(() -> setVolumeInternal(left, right));
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
    }

    /**
     * 开始播放
     */
    public void start2() {
        // Queued on the player thread, so a start posted right after startPlaybackThread waits
        // until the prepare task has run.
        if (playerHandler != null) {
            playerHandler.post(new Runnable() {
                public void run() {
                    if (mediaPlayer != null) mediaPlayer.start();
                }
            });
        }
    }

    /**
     * SurfaceTexture被实例化后调用
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first surface becomes the shared one and starts playback. Any later one is replaced
        // on the view's current texture view by the shared texture, so rendering keeps going into
        // the texture the player was built with.
        if (sharedSurfaceTexture == null) {
            sharedSurfaceTexture = surface;
            startPlaybackThread();
        } else {
            if (playerView != null && playerView.textureView != null)
                playerView.textureView.setSurfaceTexture(sharedSurfaceTexture);
        }
    }
}
