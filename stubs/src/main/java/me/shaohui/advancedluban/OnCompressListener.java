// Stand-in for AdvancedLuban (not served by any registry): compresses an image to a maximum size with Bitmap.compress.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
