/*
 * Manages attachment files kept in an app-private folder under the files directory. Names are
 * built as id_name and cut to their last path segment, so every file lands directly in that
 * folder. Streams are copied in to save attachments, and a saved file can be written out to a
 * content Uri. Copy errors are swallowed, so callers get no failure signal and must check for the
 * file themselves. Zip names are built from the app label and the current time.
 */
package com.zoho.desk.asap.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.zoho.desk.platform.proto.StringConcat;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentFileUtil {

    public final Context context;

    public AttachmentFileUtil(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static String getZipFileName(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        String appName = "Unknown";
        // If the label resource cannot be read, the name falls back to Unknown.
        try {
            appName = context.getString(context.getApplicationInfo().labelRes);
        } catch (Exception ignored) {
        }
        Intrinsics.checkNotNull(appName);
        // Label and timestamp are joined with no separator, so label Desk gives Desk, then a
        // 15-character yyyyMMdd_HHmmss stamp, then .zip.
        return StringConcat.concatThree(appName, new SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(new Date()),
                ".zip");
    }

    public static String getAttachmentFileName(String attachmentId, String attachmentName) {
        return StringConcat.concatThree(attachmentId, "_", attachmentName);
    }

    public final String getAttachmentsDir() {
        return StringConcat.concatThree(this.context.getFilesDir().toString(), File.separator,
                "zoho_desk_asap_attachments");
    }

    public final void copyFileToUri(Uri uri, String filePath) {
        // All five resources close automatically in reverse order. A null descriptor or a missing
        // source file ends in the empty catch, and nothing is written.
        try (ParcelFileDescriptor fileDescriptorFromUri = this.context.getContentResolver().openFileDescriptor(uri, "w");
             FileInputStream fileInputStream = new FileInputStream(filePath);
             DataInputStream dataInputStream = new DataInputStream(fileInputStream);
             FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptorFromUri != null ? fileDescriptorFromUri.getFileDescriptor() : null);
             DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream)) {
            File file = new File(filePath);
            // The whole source is read into one buffer sized to the file's length, so that size
            // must fit in an int.
            byte[] bytes = new byte[(int) file.length()];
            dataInputStream.read(bytes);
            dataOutputStream.write(bytes);
            dataOutputStream.flush();
        } catch (Exception ignored) {
        }
    }

    public final String getAttachmentPath(String attachmentId, String attachmentName) {
        String filesDir = this.context.getFilesDir().toString();
        String str = File.separator;
        // For id 7 and name report.pdf the path ends in zoho_desk_asap_attachments/7_report.pdf. A
        // name with a slash such as a/b.pdf keeps only b.pdf, dropping the id too.
        return StringConcat.concatFive(filesDir, str, "zoho_desk_asap_attachments", str,
                lastPathSegment(getAttachmentFileName(attachmentId, attachmentName)));
    }

    private static String lastPathSegment(String name) {
        // File.getName returns the text after the last separator, or the whole string when there
        // is none.
        return new File(name).getName();
    }

    // Copies the stream into the attachments folder; on failures other than errors the partial file is removed.
    public final void saveStreamToAttachments(InputStream inputStream, String fileId) {
        File file = new File(this.context.getFilesDir(), "zoho_desk_asap_attachments");
        if (!file.exists()) {
            // mkdir creates only this one level, which is enough because the files directory
            // itself already exists.
            file.mkdir();
        }
        File file2 = new File(file, lastPathSegment(fileId));
        OutputStream openFileOutput = null;
        try {
            // Copies in 4096-byte chunks until read returns -1. An existing file with the same
            // name is truncated and overwritten.
            file2.createNewFile();
            byte[] buffer = new byte[4096];
            URLConnection.guessContentTypeFromStream(inputStream);
            openFileOutput = new FileOutputStream(file2);
            while (true) {
                Intrinsics.checkNotNull(inputStream);
                int read = inputStream.read(buffer);
                if (read == -1) {
                    openFileOutput.flush();
                    break;
                } else {
                    openFileOutput.write(buffer, 0, read);
                }
            }
        } catch (Exception ignored) {
            file2.delete();
        } finally {
            // The caller's input stream is always closed here, so it must not be reused
            // afterwards; close failures are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                }
            }
            if (openFileOutput != null) {
                try {
                    openFileOutput.close();
                } catch (IOException closeError) {
                }
            }
        }
    }
}
