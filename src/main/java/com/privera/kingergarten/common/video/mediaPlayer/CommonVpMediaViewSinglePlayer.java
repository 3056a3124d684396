/*
 * Plays one video in an inflated container and moves currentState between the STATE_ constants
 * through its public on* methods, with a CommonVpMediaPlayer as controller. currentPlayer is an
 * instance field, so once startVideo has run, pause, resume and release act on this view alone.
 * savedState, by contrast, is static and shared by every instance. startVideo resets any earlier
 * run of this view, creates the controller, attaches a new texture view with the controller as
 * surface listener, keeps the screen on and marks PREPARING. Window flag changes require the
 * context to resolve to an Activity.
 */
package com.privera.kingergarten.common.video.mediaPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.common.R;
import com.privera.kingergarten.common.video.CommonVpTextureHomeView;
import com.privera.kingergarten.framework.logger.Logger;

/**
 * 视频媒体播放器
 * <p>
 * 功能描述：视频播放模块，可全局使用，只需调用Start即可
 */
public class CommonVpMediaViewSinglePlayer extends FrameLayout {

    private static final String TAG = "HomeCoursePagePlayer";

    //播放器当前状态的常量值
    public static final int STATE_NONE = -1;//无状态
    public static final int STATE_NORMAL = 0;//初始状态,默认状态(部分为播放完成)
    public static final int STATE_PREPARING = 1;//准备播放中
    public static final int STATE_READY = 2;//准备播放完成(未播放)
    public static final int STATE_PREPARED = 3;//准备播放完成(要播放)
    public static final int STATE_PLAYING = 4;//播放中
    public static final int STATE_PAUSED = 5;//暂停播放
    public static final int STATE_AUTO_COMPLETE = 6;//播放完成
    public static final int STATE_ERROR = 7;//播放器错误状态

    /**
     * Static, so a pause on any instance overwrites the value every instance reads.
     * pauseCurrentVideo sets it, and resumeCurrentVideo resets it to STATE_NORMAL.
     */
    public static int savedState;
    public int currentState = -1;//初始默认状态

    public ViewGroup surfaceContainer;//播放器容器
    public CommonVpTextureHomeView textureView;//TextureView
    public CommonVpMediaPlayer controller;//自定义播放控制器
    /**
     * Stays null until startVideo, so pause, resume and release do nothing before then. After
     * startVideo it is this view itself.
     */
    public CommonVpMediaViewSinglePlayer currentPlayer;//播放器对象
    public VideoSource dataSource;//视频配置资源
    public Class targetClass;

    private void init(Context context) {
        View.inflate(context, R.layout.common_vp_media_page_player, this);
        surfaceContainer = findViewById(R.id.home_page_player_surface_container);
        currentState = STATE_NONE;
    }

    public CommonVpMediaViewSinglePlayer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CommonVpMediaViewSinglePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonVpMediaViewSinglePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommonVpMediaViewSinglePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 停止当前播放的视频
     */
    public void releaseAllVideos() {
        Logger.info(TAG, "releaseAllVideos");
        if (currentPlayer != null) {
            currentPlayer.reset();
            currentPlayer = null;
        }
    }

    /**
     * 暂停当前播放的视频
     */
    public void pauseCurrentVideo() {
        if (currentPlayer != null) {
            int currentPlayerState = currentPlayer.currentState;
            // Finished, idle, preparing and error states go through releaseAllVideos, which resets
            // this player and clears currentPlayer. Other states, including STATE_NONE, are stored
            // and paused, which needs a controller.
            if (currentPlayerState == STATE_AUTO_COMPLETE || currentPlayerState == STATE_NORMAL ||
                    currentPlayerState == STATE_PREPARING || currentPlayerState == STATE_ERROR) {
                currentPlayer.releaseAllVideos();
            } else {
                savedState = currentPlayerState;
                currentPlayer.onStatePause();
                currentPlayer.controller.pause();
            }
        }
    }

    /**
     * 重新开始播放当前视频
     */
    public void resumeCurrentVideo() {
        // Restores what pauseCurrentVideo saved. Example: a saved 5 means the player was already
        // paused and stays paused, while a saved 4 marks it playing and calls play().
        if (currentPlayer != null && currentPlayer.currentState == STATE_PAUSED) {
            if (savedState == STATE_PAUSED) {
                currentPlayer.onStatePause();
                currentPlayer.controller.pause();
            } else {
                currentPlayer.onStatePlaying();
                currentPlayer.controller.play();
            }
            savedState = STATE_NORMAL;
        }
    }

    /**
     * 获取当前Activity
     */
    public Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Follows base contexts recursively until an Activity is found; a null context or a
            // chain with no Activity gives null.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 设置当前播放器
     */
    public void setCurrentPlayer(CommonVpMediaViewSinglePlayer cvmpp) {
        // On a second startVideo, currentPlayer is already this view, so it resets itself first:
        // children are removed, the controller is released and keep-screen-on is cleared.
        if (currentPlayer != null) {
            currentPlayer.reset();
        }
        currentPlayer = cvmpp;
    }

    /**
     * 添加渲染View
     */
    public void addTextureView() {
        Logger.debug(TAG, "addTextureView [" + this.hashCode() + "] ");
        if (surfaceContainer != null) {
            if (textureView != null)
                surfaceContainer.removeView(textureView);
            textureView = new CommonVpTextureHomeView(getContext().getApplicationContext());
            // The controller is passed as the surface listener, so its type has to implement
            // TextureView.SurfaceTextureListener, and it must be built before this call.
            textureView.setSurfaceTextureListener(controller);
        } else {
            return;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        surfaceContainer.addView(textureView, params);
    }

    /**
     * 播放完成回调
     */
    public void onAutoCompletion() {
        Runtime.getRuntime().gc();
        Logger.debug(TAG, "onAutoCompletion  [" + this.hashCode() + "] ");
        // Completion releases the controller and clears keep-screen-on. From here
        // pauseCurrentVideo releases the player rather than pausing it.
        onStateAutoComplete();
        if (controller != null) {
            controller.releasePlayer();
        }
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 播放错误回调
     *
     * @param what  错误标识码，MediaPlayer 内置，逻辑层面可自定义
     * @param extra 用来描述错误的信息码
     */
    public void onError(int what, int extra) {
        Logger.error(TAG, "onError " + what + " - " + extra + " [" + this.hashCode() + "] ");
        // Pairs with what or extra at 38 or -38, or extra at -19, are logged only. Every other
        // pair sets STATE_ERROR and releases the controller.
        if (what != 38 && extra != -38 && what != -38 && extra != 38 && extra != -19) {
            onStateError();
            if (controller != null) {
                controller.releasePlayer();
            }
        }
    }

    /**
     * 信息回调
     */
    public void onInfo(int what, int extra) {
        Logger.debug(TAG, "onInfo what - " + what + " extra - " + extra);
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The rendering-start info advances only PREPARED or READY players to PLAYING.
            if (currentState == STATE_PREPARED || currentState == STATE_READY) {
                onStatePlaying();
            }
        }
    }

    /**
     * 准备完成回调
     */
    public void onPrepared() {
        Logger.debug(TAG, "onPrepared  [" + this.hashCode() + "] ");
        currentState = STATE_PREPARED;
        if (controller != null) {
            // play() is issued before the audio check below, and currentState is left at PREPARED
            // for onInfo or that check to advance.
            controller.play();
        }

        //当只播放声音时，需要手动调用一次播放回调
        if (dataSource != null && dataSource.url != null) {
            // The check runs on the lower-cased URL as a plain substring test, so
            // ".../clip.WAV?x=1" matches as well.
            if (dataSource.url.toLowerCase().contains("mp3") || dataSource.url.toLowerCase().contains("wma")
                    || dataSource.url.toLowerCase().contains("aac") || dataSource.url.toLowerCase().contains("m4a")
                    || dataSource.url.toLowerCase().contains("wav")) {
                onStatePlaying();
            }
        }
    }

    /**
     * 播放完成状态
     */
    public void onStateAutoComplete() {
        Logger.debug(TAG, "onStateAutoComplete  [" + this.hashCode() + "] ");
        currentState = STATE_AUTO_COMPLETE;
    }

    /**
     * 播放错误状态
     */
    public void onStateError() {
        Logger.debug(TAG, "onStateError  [" + this.hashCode() + "] ");
        currentState = STATE_ERROR;
    }

    /**
     * 默认未播放状态
     */
    public void onStateNormal() {
        Logger.debug(TAG, "onStateNormal  [" + this.hashCode() + "] ");
        currentState = STATE_NORMAL;
        if (controller != null) {
            controller.releasePlayer();
        }
    }

    /**
     * 视频暂停状态
     */
    public void onStatePause() {
        Logger.debug(TAG, "onStatePause  [" + this.hashCode() + "] ");
        currentState = STATE_PAUSED;
    }

    /**
     * 播放中
     */
    public void onStatePlaying() {
        Logger.debug(TAG, "onStatePlaying  [" + this.hashCode() + "] ");
        // Only the move out of PREPARED queues a seek to 0; a resume from PAUSED does not.
        if (currentState == STATE_PREPARED) {
            if (controller != null) {
                controller.seekTo(0);
            }
        }
        currentState = STATE_PLAYING;
    }

    /**
     * 准备中状态
     */
    public void onStatePreparing() {
        Logger.debug(TAG, "onStatePreparing  [" + this.hashCode() + "] ");
        currentState = STATE_PREPARING;
    }


    public void onVideoSizeChanged(int width, int height) {
        Logger.debug(TAG, "onVideoSizeChanged  [" + this.hashCode() + "] ");
        if (textureView != null) {
            textureView.setVideoSize(width, height);
        }
    }

    /**
     * 重置播放器
     */
    public void reset() {
        Logger.debug(TAG, "reset  [" + this.hashCode() + "] ");
        // State goes back to NORMAL, which releases the controller, before the children are
        // removed. The releasePlayer call further down repeats that release on the same
        // controller.
        onStateNormal();
        if (surfaceContainer != null) {
            surfaceContainer.removeAllViews();
        }
        getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//关闭屏幕常亮
        if (controller != null) {
            controller.releasePlayer();
        }
    }

    public void setDataSource(VideoSource videoSource, Class clazz) {
        this.dataSource = videoSource;
        // Any controller from an earlier run is released when a new source is set.
        onStateNormal();
        this.targetClass = clazz;
    }

    public void setUp(String url) {
        setDataSource(new VideoSource(url), MediaPlaybackController.class);
    }

    public void startVideo() {
        Logger.debug(TAG, "startVideo [" + this.hashCode() + "] ");
        // Registers this view first, which resets an earlier run of it, and the controller is
        // built before addTextureView hands it to the texture view.
        setCurrentPlayer(this);
        try {
            // A failing constructor is printed, and controller keeps whatever value it had before.
            controller = new CommonVpMediaPlayer(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addTextureView();
        getActivity(getContext()).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
        onStatePreparing();
    }

}
