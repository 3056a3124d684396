/*
 * Plays a video with android.media.MediaPlayer onto a TextureView and runs the player on its own
 * HandlerThread. When the view's SurfaceTexture first becomes available, startPlayback creates
 * that thread and a Handler for the calling thread, and initMediaPlayer then builds and prepares
 * the player from playerView.dataSource. play, pause, seekTo and setVolume are posted to the
 * player thread, where they act only if a player exists by the time they run. Player callbacks are
 * re-posted to mainHandler and forwarded to playerView. releasePlayer and initMediaPlayer lock the
 * same object, and the release itself runs on the player thread after any commands already queued
 * there.
 */
package com.privera.kingergarten.common.video.mediaPlayer;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

/**
 * MediaPlayer 基于TextrueView 封装
 */
public class CommonVpMediaPlayer implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener
        , MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Saved on the first onSurfaceTextureAvailable so that a later one can put it back on the view
     * instead of restarting playback; releasePlayer clears it.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Created and released on playerThread, but the getters read it on the caller's thread; while
     * it is null they return 0 or false.
     */
    public MediaPlayer mediaPlayer;
    public CommonVpMediaViewSinglePlayer playerView;
    public HandlerThread playerThread;
    /**
     * mainHandler belongs to the looper of whichever thread called startPlayback, and every player
     * callback reaches playerView through it.
     */
    public Handler mainHandler, playerHandler;

    public CommonVpMediaPlayer(CommonVpMediaViewSinglePlayer playerView) {
        this.playerView = playerView;
    }

    public void play(){
        // Before startPlayback there is no handler and the command is dropped; once posted, it
        // runs in order with initialization and release.
        if (playerHandler == null){
            return;
        }
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
    }

    public void pause(){
        if(playerHandler == null){
            return;
        }
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        });
    }

    public void seekTo(long seekPosition){
        if (playerHandler == null){
            return;
        }
        playerHandler.post(() -> mediaPlayer_seekTo(seekPosition));
    }

    /**
     * Unlike the other commands this is not posted: it changes the player directly on the caller's
     * thread. It needs API 23, the level that added PlaybackParams.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeed(float speed){
        if (mediaPlayer != null) {
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mediaPlayer.setPlaybackParams(playbackParams);
        }
    }

    public void setVolume(float leftVolume, float rightVolume){
        if(playerHandler == null){
            return;
        }
        playerHandler.post(() -> mediaPlayer_setVolume(leftVolume, rightVolume));
    }

    public void releasePlayer(){
        // Returns at once if playback never started; otherwise it snapshots the player and thread,
        // clears the fields, and leaves detaching, releasing and quitting to a task on the old
        // thread.
        if(playerHandler == null || playerThread == null){
            return;
        }
        synchronized (this) {
            surfaceTexture = null;
            final MediaPlayer player = mediaPlayer;
            final HandlerThread thread = playerThread;
            // Clearing this before posting makes a still-pending initMediaPlayer on the old thread
            // return without creating a player.
            playerThread = null;
            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setSurface(null);
                        player.release();
                    }
                    if (thread != null) {
                        thread.quit();
                    }
                }
            });
            mediaPlayer = null;
        }
    }

    public long getCurrentPosition(){
        if(mediaPlayer != null){
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration(){
        if(mediaPlayer != null){
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public boolean isPlaying(){
        if(mediaPlayer != null){
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    private void mediaPlayer_setVolume(float leftVolume, float rightVolume){
        if(mediaPlayer != null){
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setSurface(Surface surface){
        if(mediaPlayer != null){
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * MediaPlayer.seekTo takes int milliseconds, so positions up to 2,147,483,647 ms (about 24.8
     * days) pass through unchanged; an IllegalStateException from an unsuitable player state is
     * printed and swallowed.
     */
    private void mediaPlayer_seekTo(long seekPosition){
        try {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo((int) seekPosition);
            }
        } catch (IllegalStateException e) {
           e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first call stores the texture and starts playback; a later call, made when the view
        // creates a new texture, puts the saved one back so frames keep reaching the existing
        // player.
        if(surfaceTexture == null){
            surfaceTexture = surface;
            startPlayback();
        }else{
            if(null != playerView && null != playerView.textureView){
                playerView.textureView.setSurfaceTexture(surfaceTexture);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, which is what keeps
        // the saved texture usable for reattaching.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // This runs on the player thread, so the view call is re-posted to mainHandler.
        if(mainHandler != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(playerView != null){
                        playerView.onAutoCompletion();
                    }
                }
            });
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if(mainHandler != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(playerView != null){
                        playerView.onError(what, extra);
                    }
                }
            });
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if(mainHandler != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(playerView != null){
                        playerView.onInfo(what, extra);
                    }
                }
            });
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if(mainHandler != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(playerView != null){
                        playerView.onPrepared();
                    }
                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if(mainHandler != null){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(playerView != null){
                        playerView.onVideoSizeChanged(width, height);
                    }
                }
            });
        }
    }

    //播放
    public void startPlayback(){
        // Each call tears down any earlier player and thread first. The Handler created below
        // without a looper argument binds to the calling thread, which must therefore have a
        // Looper.
        releasePlayer();
        playerThread = new HandlerThread("CommonVpMediaPlayer");
        playerThread.start();
        playerHandler = new Handler(playerThread.getLooper());
        mainHandler = new Handler();
        playerHandler.post(() -> initMediaPlayer());
    }

    /**
     * Runs on the player thread, so player callbacks are delivered there. Does nothing if
     * releasePlayer has already retired this thread. Needs playerView.dataSource to be set; on
     * failure the player is released and playerView gets onError.
     */
    private synchronized void initMediaPlayer(){
        if (Thread.currentThread() != playerThread) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(playerView.dataSource.looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(playerView.dataSource.url);
            // Preparation finishes later and is reported through onPrepared, so the surface set
            // next is attached while it is still under way.
            mediaPlayer.prepareAsync();
            Surface surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            surface.release();
        } catch (Exception e) {
           e.printStackTrace();
           if (mediaPlayer != null) {
               mediaPlayer.release();
               mediaPlayer = null;
           }
           // Goes through the same path as player errors, so playerView receives onError with
           // MEDIA_ERROR_UNKNOWN and extra 0 on mainHandler.
           onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }
}
