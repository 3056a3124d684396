/*
 * Shrinks large bitmaps before they are shared, first by halving their dimensions and then by
 * re-encoding them as JPEG at lower quality. Both steps return the input unchanged when it is
 * under the byte limit or when a step fails. compressAsync runs the pair on an IO thread and
 * delivers the result to a callback on the main thread.
 */
package com.privera.kingergarten.common.third.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.privera.kingergarten.framework.logger.Logger;
import com.privera.kingergarten.framework.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

    private static final String TAG = "BitmapComPress";
    /**
     * 10 MiB, which is 10,485,760 bytes; it is compared with the bitmap's in-memory byte count and
     * with the encoded JPEG length.
     */
    private static final long MAX_BYTES = 1024 * 1024 * 10;

    public interface CompressCallback {
        void onCompressed(Bitmap bitmap);
    }

    /**
     * A null bitmap is logged and the callback is never called. Errors are only logged, and a null
     * callback or result is skipped, so the caller may never hear back.
     */
    public static void compressAsync(Bitmap bitmap, CompressCallback callback) {
        Logger.debug(TAG, "compressBitmap");
        if (bitmap == null) {
            Logger.error(TAG, "compressBitmap,bitmap is null");
            return ;
        }
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            emitCompressed(bitmap, emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (callback != null && bitmap != null) {
                            callback.onCompressed(bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "compressBitmap error :" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    /**
     * 质量压缩
     */
    public static Bitmap compressByQuality(Bitmap bitmap) {
        Logger.debug(TAG, "compressByQuality");
        if (bitmap == null) {
            Logger.error(TAG, "compressByQuality,bitmap is null");
            return null;
        }
        Bitmap bitmap1 = null;
        // For example, a 4000x3000 ARGB_8888 bitmap holds 48,000,000 bytes, which is at least the
        // limit, so it is re-encoded.
        if (bitmap.getByteCount() >= MAX_BYTES) {
            Logger.debug(TAG, "compressByQuality start size =" + bitmap.getByteCount());
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
            // Quality drops by 10 from 100 until the JPEG bytes fit, so a second pass uses quality
            // 90. The stream is reset each time so that only the latest encoding is measured.
            while (os.toByteArray().length > MAX_BYTES) {
                // 重置os.reset(),即清空os
                os.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
            }
            try {
                // Decoding gives back the original width and height; only the JPEG re-encoding
                // changes the pixels. If decoding throws or yields null, the catch leaves bitmap1
                // null and the input is returned.
                bitmap1 = BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, null);
                Logger.debug(TAG, "compressByQuality option = " + options + "; end size =" + bitmap1.getByteCount());
            } catch (Exception e) {
                Logger.error(TAG, "compressByQuality error:" + e.getMessage());
            }
        }
        return bitmap1 != null ? bitmap1 : bitmap;
    }

    /**
     * 按尺寸大小压缩
     */

    public static Bitmap compressBySize(Bitmap bitmap) {
        Logger.debug(TAG, "compressBySize");
        if (bitmap == null) {
            Logger.error(TAG, "compressBySize,bitmap is null");
            return null;
        }
        Bitmap bitmap1 = null;
        // Halving runs only when the bitmap is at least the byte limit and both sides are at least
        // 1080. For example, 4000x3000 becomes 2000x1500, a quarter of the bytes (12,000,000 at 4
        // bytes per pixel).
        if (bitmap.getByteCount() >= MAX_BYTES && bitmap.getWidth() >= 1080 && bitmap.getHeight() >= 1080) {
            Logger.debug(TAG, "compressBySize start size =" + bitmap.getByteCount());
            Matrix matrix = new Matrix();
            matrix.setScale(0.5f, 0.5f);
            try {
                bitmap1 = BitmapUtils.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Logger.debug(TAG, "compressBySize end size =" + bitmap1.getByteCount());
            } catch (Exception e) {
                Logger.error(TAG, "compressBySize error:" + e.getMessage());
            }
        }
        return bitmap1 != null ? bitmap1 : bitmap;
    }

    private static void emitCompressed(Bitmap bitmap, ObservableEmitter emitter) throws Exception {
        // Size reduction runs before quality reduction, so the JPEG loop works on the
        // already-halved bitmap.
        emitter.onNext(compressByQuality(compressBySize(bitmap)));
    }
}
