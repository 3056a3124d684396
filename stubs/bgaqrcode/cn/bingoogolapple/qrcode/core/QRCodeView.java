// Stand-in for BGAQRCode (not served), written from the app's callers; the camera preview is a device and is not rebuilt.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Scanner view. Camera and scan-box calls only keep state (there is no camera preview here);
 * decodeQRCode decodes a picture file for real and answers the delegate on the main thread.
 */
public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        /** result is null when the picture holds no readable code. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int MAX_SIDE = 1600;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate delegate;
    protected boolean cameraStarted, spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraStarted = false;
    }

    public void startSpotAndShowRect() {
        cameraStarted = true;
        spotting = true;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void decodeQRCode(String picturePath) {
        new Thread(() -> {
            Bitmap bitmap = loadBitmap(picturePath);
            String result = bitmap == null ? null : processBitmapData(bitmap);
            mainHandler.post(() -> {
                if (delegate != null) delegate.onScanQRCodeSuccess(result);
            });
        }, "qrcode-decode").start();
    }

    private static Bitmap loadBitmap(String path) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** The code's text, or null when none is found. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
