/*
 * Downloads one file on a background thread into the cache file for fileKey, reporting percent
 * progress and file extras to the message given by chatId and downloadId. run sends the request,
 * saveToFile replaces the cache file, and copyStream writes the bytes and stores extras once
 * progress reaches 100. Whatever the outcome, run clears progress and removes downloadId from
 * DownloadQueue. All public fields must be set before start().
 */
package com.zoho.livechat.android.utils;

import android.util.Log;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.ui.MessagesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public final class FileDownloadThread extends Thread{

    public okhttp3.HttpUrl.Builder urlBuilder;
    public String fileKey;
    public double fileSize;
    public String chatId;
    public String downloadId;

    @Override
    public void run() {
        InputStream inputStream = null;
        okhttp3.Response response = null;
        try {
            // Extras are reset to an empty Extras before the request. A copy that reaches 100
            // percent replaces them with built file extras; a failed request or copy sets them to
            // null.
            MessagesUtil.INSTANCE.updateMessageExtras(chatId, downloadId, new Message.Extras());
            response = HttpClientUtils.get2(urlBuilder, null, 30 * 1000, true);
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                inputStream = body != null ? body.byteStream() : null;
                if(inputStream != null) {
                    saveToFile(inputStream);
                }
            } else {
                MessagesUtil.INSTANCE.updateMessageExtras(chatId, downloadId, null);
            }
        } catch (Exception ex) {
            MessagesUtil.INSTANCE.updateMessageExtras(chatId, downloadId, null);
        } finally {
            // Runs on every outcome: the progress value goes to null and the id leaves the queue,
            // so a later startDownload for the same id starts a new thread.
            MessagesUtil.INSTANCE.updateFeedbackMessage(chatId, downloadId, null);
            DownloadQueue.getInstance().activeDownloads.remove(downloadId);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    LiveChatUtil.log(e);
                }
            }
            if(response!=null) {
                try {
                    response.close();
                } catch (Exception e) {
                    LiveChatUtil.log(e);
                }
            }
        }
    }

    public void saveToFile(InputStream inputStream) {
        FileOutputStream out = null;
        File destination = null;
        try {
            // Both helpers act only when the canonical path contains "Mobilisten".
            // FileOutputStream below opens the file in either case and truncates it.
            destination = ImageUtils.INSTANCE.getFileFromDisk(fileKey);
            if(destination.exists()) {
                CacheDirectory.deleteCacheFile(destination);
            }
            CacheDirectory.createCacheFile(destination);
            out = new FileOutputStream(destination);
            copyStream(inputStream, out);
        }
        catch (Exception ex) {
            // Drops the partial file so no truncated copy stays under fileKey. Errors are logged
            // here rather than rethrown, so the extras are set to null here instead of in run().
            if(destination!=null) {
                CacheDirectory.deleteCacheFile(destination);
            }
            MessagesUtil.INSTANCE.updateMessageExtras(chatId, downloadId, null);
            LiveChatUtil.log(ex);
        } finally {
            if(out!=null) {
                try {
                    out.close();
                } catch (Exception ex) {
                    Log.e("ZohoLiveDesk",ex.getMessage());
                }
            }
        }
    }

    /**
     * Copies in 8192-byte chunks and tracks progress only when fileSize is non-zero. Example:
     * fileSize 20000 reads 8192, 16384, then 20000 bytes, giving 40, 81 and 100 percent after
     * truncation. Each value is sent once, because fraction holds the last value sent.
     */
    public void copyStream(InputStream in, FileOutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int fraction = -1;
        int totalBytesRead = 0;
        boolean isFinished = false;
        int bytesRead;
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
            if(fileSize != 0) {
                totalBytesRead += bytesRead;
                double progress = (double) totalBytesRead / (double) fileSize * 100;
                int fractionTemp = (int) progress;
                if (chatId != null && !downloadId.isEmpty() && fraction != fractionTemp) {
                    MessagesUtil.INSTANCE.updateFeedbackMessage(chatId, downloadId, fractionTemp);
                    fraction = fractionTemp;
                }
                // At 100 percent, extras are built from the saved file and stored. If media
                // metadata could not be read, the message type becomes File.
                if (fractionTemp == 100) {
                    isFinished = true;
                    Message.Extras extras = MessagesUtil.INSTANCE.buildFileExtras(fileKey);
                    if (extras != null) {
                        MessagesUtil.INSTANCE.updateMessageExtras(chatId, downloadId, extras);
                        if(extras.isMediaMetaDataRetrieverFailed()) {
                            MessagesUtil.INSTANCE.updateMessageType(chatId, downloadId,Message.Type.File);
                        }
                    }
                }
                // Below fileSize, each chunk checks that downloadId is still queued and throws if
                // not. saveToFile catches the exception and deletes the partial file.
                if (totalBytesRead <= fileSize && !isFinished) {
                    // Abort when the download has been removed from the queue
                    if (!DownloadQueue.getInstance().activeDownloads.contains(downloadId)) {
                        throw new IOException();
                    }
                    continue;
                }
                // Only chunks at or past 100 percent reach here, and they skip the cancellation
                // check. isFinished is cleared here, so the next chunk is judged afresh.
                if (totalBytesRead >= fileSize * fractionTemp / 100) {
                    isFinished = false;
                }
            }
        }
        out.flush();
    }

}
