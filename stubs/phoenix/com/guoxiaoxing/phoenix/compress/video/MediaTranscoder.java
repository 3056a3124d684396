// Stand-in for phoenix's video transcoder (not served), written from the app's callers; the MediaCodec transcoder is not rebuilt.
package com.guoxiaoxing.phoenix.compress.video;

import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Copies the input video to the output path off the main thread, ignoring the format strategy, and
 * reports progress, completion or failure to the listener on the main thread.
 */
public class MediaTranscoder {
    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    private static final MediaTranscoder INSTANCE = new MediaTranscoder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MediaTranscoder getInstance() {
        return INSTANCE;
    }

    public Future<Void> transcodeVideo(String inPath, String outPath, MediaFormatStrategy strategy,
                                       Listener listener) throws IOException {
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                if (inPath == null || outPath == null) throw new IOException("no input or output path");
                Files.copy(new File(inPath).toPath(), new File(outPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                mainHandler.post(() -> {
                    listener.onTranscodeProgress(1.0);
                    listener.onTranscodeCompleted();
                });
            } catch (IOException e) {
                mainHandler.post(() -> listener.onTranscodeFailed(e));
            }
            return null;
        });
        Thread thread = new Thread(task, "transcoder");
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
