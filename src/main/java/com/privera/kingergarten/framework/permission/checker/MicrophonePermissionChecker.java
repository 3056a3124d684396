package com.privera.kingergarten.framework.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * mike使用权限检测类
 */

public class MicrophonePermissionChecker implements PermissionChecker {

  /**
   * try to find available configurations
   */
  private static final int[] sampleRates = new int[]{8000, 11025, 22050, 44100};

  private boolean isMicrophoneAvailable(Context context) {
    PackageManager pm = context.getPackageManager();
    return pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
  }

  /**
   * Finds a combination of sample rate and buffer size that can be used
   *
   * @return {sampleRate, channelConfig, audioFormat, bufferSize}
   */
  private int[] findRecordingConfig() {
    // Tries rates in ascending order, mono before stereo and 8-bit before 16-bit, returning the
    // first combination getMinBufferSize accepts, e.g. {8000, mono, 8-bit, size}.
    for (int rate : sampleRates) {
      for (int channelConfig : new int[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
        for (int audioFormat : new int[]{AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT}) {
          int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);

          if (bufferSize > 0) {
            return new int[]{rate, channelConfig, audioFormat, bufferSize};
          }
        }
      }
    }

    // Null means no combination was accepted at any rate.
    return null;
  }

  /**
   * Writes one buffer of recorded audio to a throwaway file under the cache directory, then
   * deletes the file. Exceptions reach the catch in check, which decides from the microphone
   * feature.
   */
  private void test(AudioRecord recorder, int bufferSize, Context context) throws IOException {
    FileOutputStream outputStream = null;
    File cacheDir = new File(context.getCacheDir(), "_permission_audio_record_test_");
    cacheDir.mkdirs();
    File cacheFile = new File(cacheDir, Long.toString(System.currentTimeMillis()));
    try {
      if (cacheFile.exists()) {
        cacheFile.createNewFile();
      }
      outputStream = new FileOutputStream(cacheFile);

      byte data[] = new byte[bufferSize];
      int read = recorder.read(data, 0, bufferSize);
      outputStream.write(data, 0, read);
      outputStream.flush();
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {

        }
      }
      if (cacheFile != null && cacheFile.exists()) {
        cacheFile.delete();
      }
    }
  }

  @Override
  public boolean check(Context context) {
    AudioRecord recorder = null;
    try {
      int[] samplingRates = findRecordingConfig();
      if (samplingRates == null) {
        // on some devices, this means that recording is not allowed
        return !isMicrophoneAvailable(context);
      }

      recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRates[0], samplingRates[1], samplingRates[2], samplingRates[3]);

      // check if intialized
      if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
        return !isMicrophoneAvailable(context);
      }

      // only a stopped recorder is started for the test
      if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
        // A recorder not in the stopped state is reported as granted without a read test.
        return true;
      }

      /*
       * Begins recording on the hardware. After calling this method, it is possible
       * for read() to be called.
       */
      recorder.startRecording();

      // only change to recording, we can record audio file and test
      if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
        // The read test runs only when startRecording actually switched to recording; either way
        // the result is granted.
        this.test(recorder, samplingRates[3], context);
      }
      return true;
    } catch (Throwable throwable) {
      return !isMicrophoneAvailable(context);
    } finally {
      // Runs on every return path, including the early returns and the catch.
      if (recorder != null) {
        recorder.release();
      }
    }
  }
}
