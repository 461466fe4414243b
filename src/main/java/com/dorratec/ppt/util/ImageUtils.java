/*
 * Makes JPEG, PNG or WebP copies of an image file, or copies any file byte for byte, into the
 * shared Pictures directory. Conversions decode the file into a Bitmap and re-encode it at quality
 * 100. Both paths get their target from newPictureFile and return its absolute path, or an empty
 * string when decoding, encoding or writing fails.
 */
package com.dorratec.ppt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片格式转换、保存到相册（系统Pictures目录）
 */
public class ImageUtils {

    public static String imgToJpg(String path) {
        return convert(path, Bitmap.CompressFormat.JPEG, "jpg");
    }

    public static String imgToPng(String path) {
        return convert(path, Bitmap.CompressFormat.PNG, "png");
    }

    public static String imgToWebp(String path) {
        return convert(path, Bitmap.CompressFormat.WEBP, "webp");
    }

    /**
     * 复制文件到相册，返回保存路径，失败返回空串
     */
    public static String saveFile(File file) {
        // The extension is everything after the last dot; a name with no dot keeps the whole name,
        // so "notes" becomes IMG_<millis>.notes.
        File dest = newPictureFile(file.getName().substring(file.getName().lastIndexOf('.') + 1));
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String convert(String path, Bitmap.CompressFormat format, String ext) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        File dest = newPictureFile(ext);
        try (OutputStream out = new FileOutputStream(dest)) {
            // Quality 100 is the top setting; PNG is lossless and ignores it.
            if (bitmap.compress(format, 100, out)) {
                return dest.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static File newPictureFile(String ext) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is not checked, because it is also false when the folder already
        // exists. A folder that cannot be made shows up as the FileOutputStream exception that
        // both callers catch.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "." + ext);
    }
}
