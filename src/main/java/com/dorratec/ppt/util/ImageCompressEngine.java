/*
 * Plugs Luban compression into PictureSelector. For each selected URI it resolves a file,
 * compresses it and reports the compressed path back under a key matching the media item. A URI
 * that yields no file, or a compression error, is reported with a null path.
 */
package com.dorratec.ppt.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * PictureSelector 压缩引擎：用Luban把选中的图片压缩到500K以内
 */
public class ImageCompressEngine implements CompressFileEngine {

    /**
     * Passed to setMaxSize together with CUSTOM_GEAR.
     */
    private static final int MAX_SIZE_KB = 500;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // 回调的key须与LocalMedia.getAvailablePath()一致
            String key = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri.toString() : uri.getPath();
            File file = UriUtils.getFileFromUri(context, uri);
            if (file == null) {
                // Still reported with a null path, so this source gets a callback and the loop
                // moves on.
                call.onCallback(key, null);
                continue;
            }
            // Each source starts its own compression, and results are matched by key rather than
            // by position in the list.
            Luban.compress(context, file)
                    .setMaxSize(MAX_SIZE_KB)
                    .putGear(Luban.CUSTOM_GEAR)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressFile) {
                            // Reports the compressed copy's absolute path under the original key.
                            call.onCallback(key, compressFile.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error is reported with null, the same as a URI that could not be
                            // resolved to a file.
                            call.onCallback(key, null);
                        }
                    });
        }
    }
}
