package com.privera.kingergarten.common.utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import http.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Posts one file as a multipart form to a URL on the app's HTTP client, in the background, and
 * reports the size, the bytes sent and the end to the listener set beforehand.
 */
public class UploadManager {
    /** onUploadDone codes. */
    public static final int UPLOAD_SUCCESS = 1;
    public static final int UPLOAD_FILE_NOT_EXIST = 2;
    public static final int UPLOAD_FAILED = 3;

    private static final UploadManager INSTANCE = new UploadManager();
    private volatile UploadListener listener;

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void setOnUploadProcessListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * @param fileKey the form field the file goes in
     * @param params  further form fields, may be null
     */
    public void upload(File file, String fileKey, String url, Map<String, String> params) {
        if (file == null || !file.exists()) {
            done(UPLOAD_FILE_NOT_EXIST, "文件不存在");
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        form.addFormDataPart(fileKey, file.getName(), new ProgressBody(file));
        Request request = new Request.Builder().url(url).post(form.build()).build();
        HttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(UPLOAD_FAILED, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                done(response.isSuccessful() ? UPLOAD_SUCCESS : UPLOAD_FAILED, body);
            }
        });
    }

    private void done(int code, String message) {
        UploadListener l = listener;
        if (l != null) {
            l.onUploadDone(code, message);
        }
    }

    /** The file's bytes, counted to the listener as they go out. */
    private class ProgressBody extends RequestBody {
        private final File file;

        ProgressBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.get("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            UploadListener l = listener;
            if (l != null) {
                l.initUpload((int) file.length());
            }
            try (Source source = Okio.source(file)) {
                long sent = 0;
                long n;
                while ((n = source.read(sink.getBuffer(), 8192)) != -1) {
                    sink.flush();
                    sent += n;
                    l = listener;
                    if (l != null) {
                        l.onUploadProcess((int) sent);
                    }
                }
            }
        }
    }

    public interface UploadListener {
        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);

        /** code 1: the server's JSON answer is message; otherwise message tells the failure. */
        void onUploadDone(int responseCode, String message);
    }
}
