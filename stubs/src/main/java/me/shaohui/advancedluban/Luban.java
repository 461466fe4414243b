// Stand-in for AdvancedLuban (not served by any registry): compresses an image to a maximum size with Bitmap.compress.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes the image as JPEG, lowering quality from 90 by 10 until it fits maxSize KB or reaches
 * 10, then writes it to the cache directory off the main thread and reports back on it.
 */
public class Luban {
    public static final int CUSTOM_GEAR = 4;

    private final Context context;
    private final File file;
    private int maxSize;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    // 最大大小，单位KB
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    // 只有按最大大小压缩一档
    public Luban putGear(int gear) {
        return this;
    }

    // 在后台线程压缩，回调在主线程
    public void launch(OnCompressListener listener) {
        listener.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File out = compressToCache();
                main.post(() -> listener.onSuccess(out));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File compressToCache() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + file);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // 逐步降低质量直到不超过maxSize
        while (maxSize > 0 && bytes.size() > maxSize * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
        return out;
    }
}
