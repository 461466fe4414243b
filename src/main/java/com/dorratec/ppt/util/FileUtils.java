/*
 * Writes a string as UTF-8 text to a named file, creating the directory first if needed, and
 * reports success as a boolean.
 */
package com.dorratec.ppt.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * 将字符串写入到文本文件中
     */
    public static boolean writeTxtToFile(String content, String filePath, String fileName) {
        File dir = new File(filePath);
        // mkdirs can fail, for example without write permission, and the method then returns false
        // without trying to write.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // FileOutputStream replaces any existing file content, and try-with-resources closes the
        // stream even when the write throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
