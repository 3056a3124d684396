// Stand-in for Luban 1.x (not served under this API), written from the app's callers.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses pictures off the main thread into the cache dir's luban_disk_cache folder: scaled so the
 * long side is at most 1280 px, upright by its EXIF orientation, saved as JPEG at quality 60.
 * Pictures of ignoreBy KB or less, and those the filter refuses, come back unchanged.
 * Listener calls arrive on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280, QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Uri> sources = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(Uri uri) {
            if (uri != null) sources.add(uri);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<Uri> uris = new ArrayList<>(sources);
            if (listener != null) main.post(listener::onStart);
            new Thread(() -> {
                for (Uri uri : uris) {
                    try {
                        File file = compress(uri);
                        if (listener != null) main.post(() -> listener.onSuccess(file));
                    } catch (Throwable e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }
            }, "luban").start();
        }

        private File compress(Uri uri) throws IOException {
            String path = uri.getPath();
            byte[] bytes;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("cannot open " + uri);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                bytes = out.toByteArray();
            }
            boolean keep = (filter != null && !filter.apply(path)) || bytes.length <= ignoreKb * 1024L;
            if (keep && "file".equals(uri.getScheme())) return new File(path);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (keep) out.write(bytes);
                else if (!scaled(bytes).compress(Bitmap.CompressFormat.JPEG, QUALITY, out))
                    throw new IOException("cannot encode " + uri);
            }
            return target;
        }

        /**
         * Each step halves the picture until its long side is at most 1280 px, so a 4000 x 3000
         * photo is sampled by 4 to 1000 x 750. Luban itself picks the sample size from its own
         * table of aspect ratio and long side, so its output sizes differ from these.
         */
        private static Bitmap scaled(byte[] bytes) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) throw new IOException("not a picture");
            int degrees = new ExifInterface(new ByteArrayInputStream(bytes)).getRotationDegrees();
            if (degrees == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
    }
}
