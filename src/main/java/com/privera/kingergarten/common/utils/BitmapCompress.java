/*
 * Shrinks large bitmaps off the main thread. compressAsync runs compressBySize and then
 * compressByQuality on the io scheduler, and hands the result to the listener on the Android main
 * thread. Each step acts only when the bitmap's in-memory byte count is at least MAX_BYTES.
 * Otherwise, or if the step throws, it returns its input unchanged. The size step halves both
 * dimensions. The quality step re-encodes as JPEG at falling quality until the encoded bytes fit
 * the limit, then decodes them back into a bitmap.
 */
package com.privera.kingergarten.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.privera.kingergarten.framework.logger.Logger;
import com.privera.kingergarten.framework.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCompress {
    private final static String TAG = "BitmapComPress";

    /**
     * 10 MiB, or 10,485,760 bytes. Both steps compare it with Bitmap.getByteCount (pixel memory),
     * and the quality loop also compares it with the length of the JPEG-encoded bytes.
     */
    private static final long MAX_BYTES = 10 * 1024 * 1024;

    public interface OnCompressListener {
        void onCompressed(Bitmap bitmap);
    }

    public static void compressAsync(Bitmap bitmap, OnCompressListener listener) {
        Logger.info(TAG, "compressBitmap");
        // A null bitmap returns here, so the listener is never called for it.
        if (bitmap == null) {
            Logger.error(TAG, "compressBitmap,bitmap is null");
            return;
        }
        // The source emits a single bitmap and never calls onComplete. An exception thrown inside
        // compressAndEmit goes to onError, which only logs it, so the listener is not called in
        // that case.
        Observable.<Bitmap>create(emitter -> compressAndEmit(bitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Bitmap>() {

                    @Override
                    public void onNext(Bitmap result) {
                        // The listener may be null; compression still runs and the result is
                        // simply dropped.
                        if (listener != null && result != null) {
                            listener.onCompressed(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "compressBitmap error :" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 质量压缩
     */
    public static Bitmap compressByQuality(Bitmap src) {
        Logger.info(TAG, "compressByQuality");
        if (src == null) {
            Logger.error(TAG, "compressByQuality,bitmap is null");
            return null;
        }
        Bitmap desc = null;
        // Example: a 2000x2000 ARGB_8888 bitmap is 16,000,000 bytes, which is at least 10,485,760,
        // so it is compressed. A 1500x1500 one is 9,000,000 bytes and is returned as is.
        if (src.getByteCount() >= MAX_BYTES) {
            Logger.info(TAG, "compressByQuality start size =" + src.getByteCount());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Quality goes 100, 90, 80 and so on. The reset clears the earlier attempt, so the
            // length checked is always that of the latest encoding alone.
            while (baos.toByteArray().length > MAX_BYTES) {
                baos.reset();
                options -= 10;
                src.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            try {
                // The decoded bitmap's memory depends on its dimensions, not on the JPEG size. If
                // decoding yields null, getByteCount throws, the catch logs it, desc stays null
                // and src is returned.
                desc = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
                Logger.info(TAG, "compressByQuality option = " + options + "; end size =" + desc.getByteCount());
            } catch (Exception e) {
                Logger.error(TAG, "compressByQuality error:" + e.getMessage());
            }
        }
        return desc != null ? desc : src;
    }

    /**
     * 尺寸压缩
     */
    public static Bitmap compressBySize(Bitmap src) {
        Logger.info(TAG, "compressBySize");
        if (src == null) {
            Logger.error(TAG, "compressBySize,bitmap is null");
            return null;
        }
        Bitmap desc = null;
        // Requiring both sides to be at least 1080 keeps the halved result at 540 or more.
        // Example: 4000x3000 ARGB_8888 is 48,000,000 bytes and becomes 2000x1500 at 12,000,000,
        // still over the limit, so the quality step then runs on it.
        if (src.getByteCount() >= MAX_BYTES && src.getWidth() >= 1080 && src.getHeight() >= 1080) {
            Logger.info(TAG, "compressBySize start size =" + src.getByteCount());
            Matrix matrix = new Matrix();
            matrix.setScale(0.5f, 0.5f);
            try {
                desc = BitmapUtils.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                Logger.info(TAG, "compressBySize end size =" + desc.getByteCount());
            } catch (Exception e) {
                Logger.error(TAG, "compressBySize error:" + e.getMessage());
            }
        }
        return desc != null ? desc : src;
    }

    private static void compressAndEmit(Bitmap sourceBitmap, ObservableEmitter<Bitmap> emitter) throws Exception {
        // Size runs first so the quality loop encodes the smaller bitmap.
        sourceBitmap = compressBySize(sourceBitmap);
        sourceBitmap = compressByQuality(sourceBitmap);
        emitter.onNext(sourceBitmap);
    }

}
