/*
 * Shared list of download ids now in progress. startDownload starts no new thread for an id
 * already listed. Each FileDownloadThread removes its id when it ends, and taking an id out of the
 * list makes a running copy stop.
 */
package com.zoho.livechat.android.utils;

import java.util.ArrayList;

public final class DownloadQueue {

    public static DownloadQueue instance;
    public ArrayList activeDownloads;

    /**
     * Created on first call. The list is set here, which is what keeps activeDownloads non-null
     * for callers.
     */
    public static DownloadQueue getInstance() {
        if (instance == null) {
            instance = new DownloadQueue();
            instance.activeDownloads = new ArrayList();
        }
        return instance;
    }

    public void startDownload(String chatId, String downloadId, okhttp3.HttpUrl.Builder urlBuilder, String fileKey ,long fileSize) {
        if(!activeDownloads.contains(downloadId)) {
            activeDownloads.add(downloadId);
            FileDownloadThread downloadThread = new FileDownloadThread();
            downloadThread.urlBuilder = urlBuilder;
            downloadThread.fileKey = fileKey;
            downloadThread.fileSize = fileSize;
            downloadThread.chatId = chatId;
            downloadThread.downloadId = downloadId;
            downloadThread.start();
        }
    }

}
