/*
 * Runs a voice recording screen that records audio, plays it back and passes the file path and
 * duration on to one of two circle pages. A single RecordState value drives the screen: recorder
 * callbacks, player callbacks, the record view's callbacks and button taps change it, then call
 * updateButtons to refresh icons, labels and visibility. The hasAudio flag keeps two modes apart.
 * With an audio_resource passed in, playback goes through AudioPlayerManager with a seek bar
 * synced by a one-second Timer; otherwise a fresh recording is made and played through the record
 * view. Setup runs in setStatusBar, the view's listener is attached in onResume and detached in
 * onPause, and everything is released in onDestroy.
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.framework.audio.player.AudioPlayerManager
import com.privera.kingergarten.framework.audio.player.PlayerCallback
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.permission.config.PermissionStr
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityRecordBinding
import com.privera.kingergarten.home.model.Decibel
import com.privera.kingergarten.home.utils.RecordMp3Listener
import com.privera.kingergarten.home.utils.RecordMp3Manager
import com.privera.kingergarten.home.viewmodel.state.RecordViewModel
import com.privera.kingergarten.home.widget.recordview.RecordControlListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import app.permission.PermissionManager
import com.luck.picture.lib.tools.DateUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Route(path = "/home/RecordActivity")
class RecordActivity : BaseActivity<RecordViewModel, ActivityRecordBinding>() {

    /**
     * MIN_DECIBEL and MAX_DECIBEL bound the volume range that maps onto waveform height, and their
     * 45 dB gap is the divisor in getProgress.
     */
    companion object {
        private const val TAG = "RecordActivity"
        const val MAX_DURATION_MINUTES = 5
        const val MAX_DECIBEL = 80
        const val MIN_DECIBEL = 35
        private const val MAX_PROGRESS = 100
        /**
         * Key under which AudioPlayerManager tracks this screen's player, so playPath, seekTo and
         * getCurrentPosition all address the same player.
         */
        private const val AUDIO_PLAYER_ID = "21"
    }

    /**
     * Length of the audio in milliseconds, as its comparison with TimeUnit.MINUTES.toMillis shows;
     * it also sets the seek bar's maximum.
     */
    @JvmField
    @Autowired(name = "audio_duration")
    var audioDuration: Long = 0L

    /**
     * Path of the audio file; null or empty means there is no recording, which bindViewState,
     * submitRecording and confirmDiscard all test.
     */
    @JvmField
    @Autowired(name = "audio_resource")
    var audioResource: String? = ""

    /**
     * The value updateCircle sends results to the update page; any other value sends them to the
     * release page.
     */
    @JvmField
    @Autowired(name = "where_from")
    var whereFrom = ""

    private var state = RecordState.NONE
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Latest microphone level from the recorder's onVolumeChanged, read by getProgress when the
     * waveform asks for a bar height.
     */
    private var currentDecibel = 0f
    /**
     * Position reported by the record view during playback, kept so a later play or resume can
     * continue from it.
     */
    private var playingPosition = 0L
    private var recorder: RecordMp3Manager? = null
    private val decibelList = ArrayList<Decibel>()
    // 录音控件回调
    private val recordCallback: RecordControlListener = object : RecordControlListener {
        // In the fresh-recording mode the record view reports playback through these callbacks, so
        // they are what move state between PLAYING, PAUSEPLAYING and FINISHRECORDING there.
        override fun onSeek(millis: Long) {
            state = RecordState.PLAYING
            updateButtons()
        }

        override fun onResume() {
            state = RecordState.PAUSEPLAYING
            updateButtons()
        }

        override fun onRecordStart() {
        }

        override fun onRecordStop() {
        }

        /**
         * 根据当前麦克风音量计算波形高度
         */
        override fun getProgress(): Float {
            // Maps the 35 to 80 dB range linearly onto 0 to 1; for example 57.5 dB gives (57.5 -
            // 35) / 45 = 0.5.
            var decibel = (currentDecibel - MIN_DECIBEL) / 45
            // Levels at or above 80 clamp to 1, and levels at or below 35 clamp to 0.01 rather
            // than 0, so a quiet moment still returns a non-zero height.
            if (currentDecibel >= MAX_DECIBEL) {
                decibel = 1f
            } else if (currentDecibel <= MIN_DECIBEL) {
                decibel = 0.01f
            }
            // 取值范围0.01~1，保留两位小数
            val bigDecimal = BigDecimal(decibel.toDouble())
            // ROUND_HALF_UP to two decimals stores 0.456 as 0.46, while the unrounded value is
            // what the view receives.
            decibelList.add(Decibel(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()))
            return decibel
        }

        override fun onTimeChanged(currentPlayingTime: Long) {
            playingPosition = currentPlayingTime
        }

        override fun onTimeTick(currentRecordTime: Long) {
        }

        override fun onRecordComplete() {}
        override fun onSeekRange(startSeekTime: Long, endSeekTime: Long) {
            // The end of the chosen range becomes the duration sent to the next page; for example
            // 125000 ms is 125 seconds and shows as 00:02:05.
            audioDuration = endSeekTime
            mBinding.thirdText.text = formatDuration(TimeUnit.MILLISECONDS.toSeconds(endSeekTime))
        }

        override fun onPlaybackEnd() {
            // Resetting playingPosition to 0 makes the next play start from the beginning.
            state = RecordState.FINISHRECORDING
            playingPosition = 0
            updateButtons()
        }
    }

    /**
     * 释放掉定时器
     */
    private fun stopTimers() {
        // Both the Timer and its task are cancelled and dropped, because java.util.Timer cannot
        // schedule a cancelled task or run on a cancelled timer; startProgressTimer relies on this
        // to build fresh ones.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        timerTask?.cancel()
        timerTask = null

    }

    /*
    秒数格式化为 时:分:秒
     */
    private fun formatDuration(duration: Long): String {
        // Integer division splits the seconds; for example 3725 gives 3725 / 3600 = 1 hour, 3725 %
        // 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as 01:02:05.
        return String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            duration / 3600,  // 时
            duration % 3600 / 60,  // 分
            duration % 60 // 秒
        )
    }

    /**
     * 每秒同步一次播放进度
     */
    private fun startProgressTimer() {
        // Clearing first means a repeated call never schedules a second task, and after it the
        // null checks below always create new objects.
        stopTimers()
        if (timer == null) {
            timer = Timer()
        }

        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // Timer runs its task on a background thread, so the seek bar update is posted
                    // to the UI thread.
                    runOnUiThread {
                        syncProgress()
                    }
                }
            }
        }
        // With delay 0 and a period of 1000 ms, the first sync happens at once and then once a
        // second.
        timer!!.schedule(timerTask, 0L, 1000L)
    }

    /*
    获取进度
     */
    private fun syncProgress() {
        // The player's position goes straight into the seek bar, so it must use the same unit as
        // audioDuration, which set the bar's maximum.
        val currentPosition = AudioPlayerManager.getInstance().getCurrentPosition(AUDIO_PLAYER_ID)
        Logger.info(TAG, "currentPosition: $currentPosition")
        mBinding.seekBar.progress = currentPosition
    }

    override fun getLayoutId(): Int = R.layout.activity_record

    private fun initSeekBar() {
        // The maximum is read from audioDuration once, when setup runs.
        mBinding.seekBar.max = audioDuration.toInt()
        // 拖拽监听
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so the timer's updates refresh the time label just as
            // dragging does.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mViewModel.progressText().set(
                    DateUtils.formatDurationTime(
                        seekBar.progress.toLong()
                    )
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress: Int = mBinding.seekBar.progress
                mViewModel.progressText().set(
                    DateUtils.formatDurationTime(
                        progress.toLong()
                    )
                )
                // Only the release of a drag seeks the player, so intermediate drag positions
                // issue no seeks.
                AudioPlayerManager.getInstance().seekTo(AUDIO_PLAYER_ID, progress)
            }
        })
    }

    private fun initRecorder() {
        // The recorder's start and stop callbacks move state from NONE to RECORDING and from
        // RECORDING to FINISHRECORDING, starting and stopping the waveform view and refreshing the
        // buttons each time.
        recorder = RecordMp3Manager(object : RecordMp3Listener {
            override fun onRecordStart() {
                Logger.info(TAG, "onStartRecord")
                mBinding.audioRecordView.startRecording()
                state = RecordState.RECORDING
                updateButtons()
            }

            override fun onRecordStop() {
                Logger.info(TAG, "onStopRecord")
                mBinding.audioRecordView.stopRecording()
                state = RecordState.FINISHRECORDING
                updateButtons()
            }

            override fun onRecordFinish(path: String?) {
                // A null path is stored as empty, which the rest of the screen treats as no
                // recording.
                audioResource = path ?: ""
                // A finished recording shows its controls: submit, re-record, play and the times.
                mViewModel.recordVisibility().set(View.VISIBLE)
            }

            override fun onVolumeChanged(dec: Double) {
                currentDecibel = dec.toFloat()
            }

        })
    }

    /**
     * 初始化View显示
     */
    private fun bindViewState() {
        mViewModel.run {
            // A path in the launch intent selects the existing-audio mode; hasAudio then decides
            // which branch onRecordClick, onPause and onBackPressed take.
            hasAudio().set(!audioResource.isNullOrEmpty())
            // The two visibility fields are opposites: recording controls show when a path exists,
            // and the playback area shows when it does not.
            recordVisibility().set(if (audioResource.isNullOrEmpty()) View.GONE else View.VISIBLE)
            playbackVisibility().set(if (!audioResource.isNullOrEmpty()) View.GONE else View.VISIBLE)
            durationText().set(DateUtils.formatDurationTime(audioDuration))
            if (hasAudio().get() == true) {
                mViewModel.buttonText().set("播放")
                // The existing file goes to the player right away, with callbacks that tie player
                // start and stop to state, the buttons and the seek bar timer.
                AudioPlayerManager.getInstance()
                    .playPath(
                        AUDIO_PLAYER_ID,
                        audioResource,
                        1,
                        1.0f,
                        object : PlayerCallback {
                            override fun onStart() {
                                state = RecordState.PLAYING
                                updateButtons()
                                startProgressTimer()
                            }

                            override fun onStop(id: String?) {
                                state = RecordState.FINISHRECORDING
                                updateButtons()
                                mBinding.seekBar.progress = 0
                                stopTimers()
                            }

                            override fun onError(id: String?, reason: String?) {

                            }

                        })
            } else {
                mViewModel.buttonText().set("开始录音")
            }
        }
    }

    /**
     * Click actions handed to the layout through mBinding.setHandler; as an inner class, each
     * method reads and changes the activity's fields.
     */
    inner class ActionHandler {
        /**
         * 录音完成，点击确定跳转到对应页面
         */
        fun submitRecording() {
            if (audioResource.isNullOrEmpty()) return

            // 根据来源识别页面做对应的跳转逻辑
            Logger.info(TAG, "from: $whereFrom, recordTimeInMi")
            // Path and duration go out under the same keys this screen reads, and finish runs in
            // onArrival, so the screen closes only once the route is reached.
            if (whereFrom == "updateCircle") {
                ARouter.getInstance().build("/home/UpdateCircleActivity")
                    .withString("audio_resource", audioResource)
                    .withLong("audio_duration", audioDuration)
                    .navigation(
                        this@RecordActivity,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        }
                    )
            } else {
                ARouter.getInstance().build("/home/ReleaseCircleActivity")
                    .withString("audio_resource", audioResource)
                    .withLong("audio_duration", audioDuration)
                    .navigation(
                        this@RecordActivity,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        }
                    )
            }
        }

        /**
         * 放弃录音并跳转到对应页面
         */
        fun clearAndReturn() {
            // 删除录音文件
            recorder?.deleteRecordFile()
            // After the file is deleted, the same two routes are used with an empty path and zero
            // duration in place of a recording, and the screen again finishes on arrival.
            if (whereFrom == "updateCircle") {
                ARouter.getInstance().build("/home/UpdateCircleActivity")
                    .withString("audio_resource", "")
                    .withLong("audio_duration", 0)
                    .navigation(
                        this@RecordActivity,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        }
                    )
            } else {
                ARouter.getInstance().build("/home/ReleaseCircleActivity")
                    .withString("audio_resource", "")
                    .withLong("audio_duration", 0)
                    .navigation(
                        this@RecordActivity,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        }
                    )
            }

        }

        /**
         * 请求录音权限
         */
        fun requestRecordPermissions() {
            // Rapid repeat taps are dropped before any permission prompt.
            if (ClickUtils.isFastClick()) return
            // Only onGranted acts, passing the tap on to onRecordClick; both denial callbacks
            // leave the screen unchanged.
            PermissionManager.requestPermissions(
                this@RecordActivity,
                object : PermissionManager.RequestCallback {
                    override fun onGranted() {
                        onRecordClick()
                    }

                    override fun onDenied(permissionDeny: List<String>) {

                    }

                    override fun onDeniedAndNoAsk(
                        permissionDeny: List<String>,
                        permissionNoAsk: List<String>
                    ) {

                    }
                },
                PermissionStr.RECORD_AUDIO,
                PermissionStr.READ_EXTERNAL_STORAGE,
                PermissionStr.WRITE_EXTERNAL_STORAGE
            )
        }

        //  关闭页面
        fun onCloseRequested() {
            // confirmDiscard returns true when a recording exists and a dialog is now showing, and
            // that dialog's confirm finishes the screen; without a recording, the screen closes at
            // once.
            val handle: Boolean =
                confirmDiscard("宝宝新动态还未发送，是否需要放弃？", false)
            if (handle) {
                return
            }
            finish()
        }

        //重新录音
        fun onDeleteRequested() {
            // With isDel true, confirming wipes the recording and returns the screen to NONE
            // instead of closing it; with no recording nothing happens.
            confirmDiscard("确定删除重新录音？", true)
        }
    }

    /**
     * 录音按钮，需要动态申请录音和读写存储权限
     */
    private fun onRecordClick() {
        // NONE and RECORDING only start or stop the recorder; the state itself changes in the
        // recorder callbacks set up in initRecorder.
        when (state) {
            RecordState.NONE -> {
                recorder?.start()
            }
            RecordState.RECORDING -> {
                recorder?.stop()
            }
            RecordState.FINISHRECORDING -> {
                AudioPlayerManager.getInstance()
                    .playPath(
                        AUDIO_PLAYER_ID,
                        audioResource,
                        1,
                        1.0f,
                        object : PlayerCallback {
                            override fun onStart() {
                                // In the existing-audio mode the seek bar timer tracks playback;
                                // otherwise the record view is moved to the saved position.
                                if (mViewModel.hasAudio().get() == true) {
                                    startProgressTimer()
                                    state = RecordState.PLAYING
                                    updateButtons()
                                } else {
                                    // A position within 300 ms of the end counts as finished and
                                    // restarts from 0; for example, position 29800 with duration
                                    // 30000 differs by 200 and resets.
                                    if (abs(playingPosition - audioDuration) < 300) playingPosition =
                                        0
                                    mBinding.audioRecordView.seekTo(playingPosition)
                                }
                            }

                            override fun onStop(id: String?) {
                                Logger.info(TAG, "Audio stop")
                                // Stop handling applies only to the existing-audio mode; in the
                                // other mode the record view's onPlaybackEnd ends playback.
                                if (mViewModel.hasAudio().get() == true) {
                                    mBinding.seekBar.progress = 0
                                    stopTimers()
                                    state = RecordState.FINISHRECORDING
                                    updateButtons()
                                }
                            }

                            override fun onError(id: String?, reason: String?) {

                            }

                        })
            }

            RecordState.PLAYING -> {
                // Only the existing-audio mode sets the state here; the other mode pauses the view
                // and leaves the state to the view's callbacks.
                AudioPlayerManager.getInstance().pauseAll()
                if (mViewModel.hasAudio().get() == true) {
                    state = RecordState.PAUSEPLAYING
                    updateButtons()
                } else {
                    mBinding.audioRecordView.pausePlayback()
                }

            }
            RecordState.PAUSEPLAYING -> {
                // Resuming mirrors pausing: in the fresh-recording mode the record view is moved
                // back to playingPosition.
                AudioPlayerManager.getInstance().resumeAll()
                if (mViewModel.hasAudio().get() == true) {
                    state = RecordState.PLAYING
                    updateButtons()
                } else {
                    mBinding.audioRecordView.seekTo(playingPosition)

                }
            }

        }
    }

    /**
     * Returns the same listener instance that onResume attaches to the record view.
     */
    fun getRecordCallback(): RecordControlListener {
        return recordCallback
    }

    private fun updateButtons() {
        mBinding.apply {
            // Five minutes is 300000 ms, so the main button stays enabled up to 299700 ms; a
            // 299800 ms recording disables it.
            fourthText.isEnabled =
                audioDuration <= TimeUnit.MINUTES.toMillis((MAX_DURATION_MINUTES).toLong()) - 300
            // Both side buttons appear only once a recording exists, that is in FINISHRECORDING,
            // PLAYING and PAUSEPLAYING.
            fifthText.visibility = if (state == RecordState.NONE || state == RecordState.RECORDING) View.GONE else View.VISIBLE
            secondText.visibility = if (state == RecordState.NONE || state == RecordState.RECORDING) View.GONE else View.VISIBLE
            when (state) {
                RecordState.NONE -> {
                    fourthText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.home_selector_record_continue, 0, 0
                    )
                    fourthText.text = "开始录音"
                }
                RecordState.RECORDING -> {
                    fourthText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.release_end, 0, 0
                    )
                    fourthText.text = "正在录音"
                }
                // Paused and finished share the play icon and label because a tap in either state
                // starts or resumes playback.
                RecordState.PAUSEPLAYING,
                RecordState.FINISHRECORDING -> {
                    fourthText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.home_record_playing_layer, 0, 0
                    )
                    fourthText.text = "播放"
                }
                RecordState.PLAYING -> {
                    fourthText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.home_record_pasue_layer, 0, 0
                    )
                    fourthText.text = "暂停"
                }
            }
        }
    }

    private fun confirmDiscard(tips: String, isDel: Boolean): Boolean {
        // Returns true whenever a non-empty path exists, whatever the user then picks, so callers
        // leave the decision to the dialog; false means there was nothing to confirm.
        if (audioResource != null && audioResource!!.isNotEmpty()) {
            CommonDialogManager.create().showTitleContentTwoButtonDialog(
                this,
                "提示",
                tips,
                "取消",
                "确认",
                object : BaseDialog.DialogButtonListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // Delete returns the screen to its starting state: hasAudio false selects
                        // the fresh-recording mode, then the file, view, players and timers are
                        // cleared, and updateButtons runs last because it reads the cleared
                        // duration and state.
                        if (isDel) {
                            mViewModel.hasAudio().set(false)
                            mViewModel.recordVisibility().set(View.GONE)
                            mViewModel.playbackVisibility().set(View.VISIBLE)
                            recorder?.deleteRecordFile()
                            mBinding.audioRecordView.reset()
                            AudioPlayerManager.getInstance().releaseAll()
                            stopTimers()
                            audioResource = ""
                            audioDuration = 0L
                            state = RecordState.NONE
                            updateButtons()
                        } else {
                            // A confirm without delete closes the screen, which is the action
                            // onCloseRequested and onBackPressed leave to the dialog.
                            finish()
                        }
                    }

                })
            return true
        }

        if (audioResource != null && audioResource!!.isNotEmpty()) {

            return true
        }
        return false

    }

    override fun onBackPressed() {
        // Only the fresh-recording mode asks before leaving; when audio was passed in, or nothing
        // has been recorded yet, back goes straight through.
        if (mViewModel.hasAudio().get() != true) {
            val handler: Boolean =
                confirmDiscard("宝宝新动态还未发送，是否需要放弃？", false)
            if (handler) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sync timer, the view's listener, the recorder and all players are released so none
        // keeps running after the screen is gone.
        stopTimers()
        mBinding.audioRecordView.setRecordCallBack(null)
        recorder?.releaseRecorder()
        AudioPlayerManager.getInstance().releaseAll()
    }

    override fun onPause() {
        super.onPause()
        val audioView = mBinding.audioRecordView
        // Leaving the foreground pauses view playback, calls stop on the recorder and detaches the
        // view's listener, which onResume reattaches.
        audioView.pausePlayback()
        audioView.setRecordCallBack(null)
        recorder?.stop()
        AudioPlayerManager.getInstance().pauseAll()
        // In the existing-audio mode the button shows play again on return.
        if (state == RecordState.PLAYING && mViewModel.hasAudio().get() == true) {
            state = RecordState.PAUSEPLAYING
            updateButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.audioRecordView.setRecordCallBack(recordCallback)
    }

    /**
     * Handler and view model are bound before bindViewState sets their fields, and updateButtons
     * runs last to show the initial state; all of this expects the intent fields to hold their
     * values already.
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mBinding.setHandler(ActionHandler())
        mBinding.viewModel = mViewModel
        bindViewState()
        initSeekBar()
        initRecorder()
        updateButtons()
    }

    /**
     * NONE leads to RECORDING and then FINISHRECORDING; PLAYING and PAUSEPLAYING then alternate,
     * playback end or stop returns to FINISHRECORDING, and delete returns to NONE.
     */
    enum class RecordState { NONE, RECORDING, FINISHRECORDING, PLAYING, PAUSEPLAYING }
}
