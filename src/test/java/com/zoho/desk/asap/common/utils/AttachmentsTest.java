/*
 * Downloads an article's attachments into one zip through ZDPAttachmentUtil, against a
 * DeskPortalStub that serves three files, two of them named "a.b.pdf". Two of the five requested
 * ids (f8, f9) are unknown to the stub. The test waits on the completion callback, then checks
 * where files were saved, that the two failures showed a single toast, and the entry names and
 * content of the zip.
 */
package com.zoho.desk.asap.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.zoho.desk.asap.DeskPortalTest;
import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class AttachmentsTest {
    private DeskPortalStub stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Clears portal state left by earlier tests before a fresh stub is started.
        DeskPortalTest.reset();
        app = RuntimeEnvironment.getApplication();
        stub = new DeskPortalStub(42);
        stub.addArticle("a1", "c1", "Receipts", "Print or mail them.");
        stub.addAttachment("a1", "f1", "a.b.pdf", new byte[]{1});
        stub.addAttachment("a1", "f2", "a.b.pdf", new byte[]{2, 2});
        stub.addAttachment("a1", "f3", "logo.png", new byte[]{3});
        DeskPortalTest.start(app, stub);
    }

    @After
    public void tearDown() {
        stub.close();
    }

    /**
     * Fills ASAPAttachment through Gson with only id and name set, for example
     * {"id":"f1","name":"a.b.pdf"}. Values go into the JSON as they are, with no escaping.
     */
    private static ASAPAttachment attachment(String id, String name) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}", ASAPAttachment.class);
    }

    @Test
    public void downloadsSaveUnderAttachmentsAndZipWithNumberedRepeats() throws Exception {
        ZDPAttachmentUtil util = new ZDPAttachmentUtil(app);
        List<ASAPAttachment> files = new ArrayList<>();
        files.add(attachment("f1", "a.b.pdf"));
        files.add(attachment("f2", "a.b.pdf"));
        files.add(attachment("f3", "logo.png"));
        files.add(attachment("f8", "gone.txt"));
        files.add(attachment("f9", "gone2.txt"));
        File zip = new File(app.getCacheDir(), AttachmentFileUtil.getZipFileName(app, Locale.US));
        boolean[] done = {false};
        // downloadAsZip finishes asynchronously: the callback sets the flag that await polls.
        util.downloadAsZip("a1", "c1", files, Uri.fromFile(zip), () -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        DeskPortalTest.await(() -> done[0]);

        assertEquals(app.getFilesDir() + File.separator + "zoho_desk_asap_attachments", util.getDeskFileHandler().getAttachmentsDir());
        // Each download is saved under its id and name inside the attachments dir, so f2 exists
        // even though its name repeats f1's.
        assertTrue(new File(util.getDeskFileHandler().getAttachmentPath("f2", "a.b.pdf")).exists());
        assertEquals(1, ShadowToast.shownToastCount()); // two failures, one toast
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
                // Only logo.png's content is compared: the single byte 3 the stub was given.
                if (e.getName().equals("logo.png")) {
                    assertArrayEquals(new byte[]{3}, in.readAllBytes());
                }
            }
        }
        // Entry order is not asserted, so the names are sorted first. The repeated "a.b.pdf"
        // becomes "a.b(1).pdf": the number goes before the last dot, not the first.
        names.sort(null);
        assertEquals(List.of("a.b(1).pdf", "a.b.pdf", "logo.png"), names);
        assertTrue(zip.getName().endsWith(".zip"));
    }
}
