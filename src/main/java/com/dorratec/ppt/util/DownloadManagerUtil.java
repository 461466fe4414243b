/*
 * Queues a file download with the system DownloadManager into the public Downloads directory. It
 * returns the queue id, or -1 if building or enqueuing the request throws.
 */
package com.dorratec.ppt.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 系统DownloadManager下载到公共Download目录
 */
public class DownloadManagerUtil {

    private final Context mContext;

    public DownloadManagerUtil(Context context) {
        // Only the application context is kept, so holding this helper does not keep an activity
        // alive.
        mContext = context.getApplicationContext();
    }

    /**
     * @param url   下载地址
     * @param title 文件名（不含后缀），也作通知标题
     * @param desc  通知描述
     * @param ext   文件后缀
     * @return 下载id，失败返回-1
     */
    public long download(String url, String title, String desc, String ext) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(desc);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file name is title plus a dot plus ext; for example, title report with ext pptx
            // gives report.pptx. The name is not sanitized, so characters in the title go straight
            // into it.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + "." + ext);
            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns at once. Progress and completion are reported through the system
            // notification configured above.
            return manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
