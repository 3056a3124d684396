package com.privera.kingergarten.common.third.share;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET to WeChat's OAuth API whose JSON answer becomes a bean. WeChat reports a failure as
 * errcode/errmsg in the body, which goes to onError. Only reached after a login through the WeChat app;
 * the app id and secret are placeholders to fill in.
 */
abstract class WxRequest<T> {
    static final String APP_ID = "YOUR_WX_APP_ID";
    static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /** Plain client: the app's one adds this app's headers, which WeChat must not get. */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Class<T> type;

    WxRequest(String url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    public void execute(RequestCallback<T> callback) {
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    String body = r.body().string();
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(body, JsonObject.class);
                    if (json.has("errcode") && json.get("errcode").getAsInt() != 0) {
                        throw new IOException(json.get("errcode") + " " + json.get("errmsg"));
                    }
                    T bean = gson.fromJson(json, type);
                    MAIN.post(() -> callback.onSuccess(bean));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onError(e));
                }
            }
        });
    }
}
