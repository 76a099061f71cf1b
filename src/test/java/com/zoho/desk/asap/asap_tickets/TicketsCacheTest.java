/*
 * Tests the tickets cache in DeskTicketsDatabase and the TicketsAPIRepo that writes to it. One
 * test signs in, seeds a stale cached row and checks that getTicketDetails overwrites it with the
 * server's ticket before calling back. The others work on the database directly: conversation
 * items are split into per-ticket thread and comment tables, departments are replaced on sync, an
 * older version-1 file is migrated, and field labels and values are translated from the locale
 * tables or fall back. Callback results collect in heard in arrival order, so the waits count
 * entries.
 */
package com.zoho.desk.asap.asap_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.DeskPortalTest;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketItemEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldLabels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeskPortalStub;

@RunWith(RobolectricTestRunner.class)
public class TicketsCacheTest {
    private DeskPortalStub stub;
    private Context context;
    private DeskTicketsDatabase db;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DeskPortalTest.reset();
        context = RuntimeEnvironment.getApplication();
        stub = new DeskPortalStub(42);
        db = d7_2.a(context);
        // The database object is reached through a static instance, so DeskTickets is emptied to
        // stop rows cached by an earlier test from showing up in cached().
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM DeskTickets");
    }

    @After
    public void tearDown() {
        stub.close();
    }

    /**
     * Returns the row's "subject/status", or null when no row has that ticket id;
     * try-with-resources closes the cursor.
     */
    private String cached(String ticketId) {
        try (Cursor c = db.query("SELECT subject, status FROM DeskTickets WHERE ticketId = ?", new Object[]{ticketId})) {
            return c.moveToFirst() ? c.getString(0) + "/" + c.getString(1) : null;
        }
    }

    @Test
    public void ticketDetailsUpdateTheCachedTicketThenReachTheCaller() throws Exception {
        stub.addUser("user-token-1", "Asha Rao", "asha@example.com");
        stub.addTicket("t1", "101", "Printer offline", "Closed");
        JsonObject template = new JsonObject();
        template.addProperty("subject", "Refund request");
        stub.templates.put("tp1", template);
        ZohoDeskPortalSDK sdk = DeskPortalTest.start(context, stub);
        sdk.loginWithUserToken("user-token-1", new ZDPortalCallback.SetUserCallback() {
            public void onUserSetSuccess() {
                heard.add("signed in");
            }

            public void onException(ZDPortalException exception) {
                heard.add(exception.getMessage());
            }
        });
        DeskPortalTest.await(() -> heard.contains("signed in"));
        // The seeded row's subject and status both differ from the server's ticket, so the check
        // below shows that the fetch replaced both.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO DeskTickets (ticketId, subject, status) VALUES ('t1', 'Printer', 'Open')");

        TicketsAPIRepo repo = TicketsAPIRepo.Companion.getInstance(context);
        repo.getTicketDetails("t1", ok -> add(ok), fail -> add(fail.getMessage()));
        DeskPortalTest.await(() -> heard.size() == 2);
        // Entry 0 is still "signed in", so the fetched Ticket is entry 1.
        assertEquals("101", ((Ticket) heard.get(1)).ticketNumber);
        assertEquals("Printer offline/Closed", cached("t1"));

        repo.getTicketDetails("t9", ok -> add(ok), fail -> add(fail.getMessage()));
        repo.getTemplateDetails("tp1", ok -> add(ok), fail -> add(fail.getMessage()));
        DeskPortalTest.await(() -> heard.size() == 4);
        // The unknown ticket fails with "Not found", and the template comes back equal to the
        // JsonObject given to the stub; the assertion expects the failure to arrive first.
        assertEquals(Arrays.asList("Not found", template), heard.subList(2, 4));
        // A failed fetch adds no cache row.
        assertNull(cached("t9"));
    }

    /**
     * Returns Unit so it can be passed where the repository takes Kotlin callbacks.
     */
    private Unit add(Object o) {
        heard.add(o);
        return Unit.INSTANCE;
    }

    /**
     * The type is set to "reply" so the update test can show that the stored type survives a
     * server update.
     */
    private static TicketThreadEntity thread(String id, String content) {
        TicketThreadEntity t = new TicketThreadEntity();
        t.setId(id);
        t.setContent(content);
        t.setType("reply");
        return t;
    }

    private static TicketCommentEntity comment(String id, String content) {
        TicketCommentEntity c = new TicketCommentEntity();
        c.setId(id);
        c.setContent(content);
        return c;
    }

    private static List<String> contents(List<? extends TicketItemEntity> items) {
        List<String> out = new ArrayList<>();
        for (TicketItemEntity item : items) {
            out.add(item.getId() + "=" + item.getContent());
        }
        return out;
    }

    @Test
    public void conversationItemsAreSplitSyncedAndUpdated() {
        db.getThreadDao().deleteTicketThreads();
        db.getCommentDao().deleteTicketComments();
        // A single list mixes threads and comments; threads go to the thread table and comments to
        // the comment table, each in the order given. The second argument is 0 here and 1 in the
        // sync below.
        db.saveTicketItems("t1", 0, new ArrayList<>(Arrays.asList(thread("th1", "Hello"), comment("c1", "Noted"), thread("th2", "Bye"))));
        db.saveTicketItems("t2", 0, new ArrayList<>(Arrays.asList(thread("th3", "Other"))));
        assertEquals(Arrays.asList("th1=Hello", "th2=Bye"), contents(db.getThreadDao().getTicketThreads("t1")));
        assertEquals(Arrays.asList("c1=Noted"), contents(db.getCommentDao().getTicketComments("t1")));

        // a sync replaces the ticket's items and leaves other tickets' alone
        db.saveTicketItems("t1", 1, new ArrayList<>(Arrays.asList(thread("th2", "Bye!"), comment("c2", "Done"))));
        // After the sync th1 is gone and th2 has the new content; c1 has likewise been replaced by
        // c2.
        assertEquals(Arrays.asList("th2=Bye!"), contents(db.getThreadDao().getTicketThreads("t1")));
        assertEquals(Arrays.asList("c2=Done"), contents(db.getCommentDao().getTicketComments("t1")));
        assertEquals(Arrays.asList("th3=Other"), contents(db.getThreadDao().getTicketThreads("t2")));

        // a thread from the server replaces the stored one's fields but keeps its row, ticket and type
        TicketThread fromServer = new Gson().fromJson("{id:'th2',content:'Bye, edited',channel:'EMAIL'}", TicketThread.class);
        // The server JSON carries no ticket id or type, yet the stored row keeps t1 and "reply"
        // while taking the new channel and content.
        db.updateThread(fromServer);
        TicketThreadEntity updated = db.getThreadDao().getTicketThread("th2");
        assertEquals(Arrays.asList("t1", "reply", "EMAIL", "Bye, edited"),
                Arrays.asList(updated.getTicketId(), updated.getType(), updated.getChannel(), updated.getContent()));
        db.updateThread(new Gson().fromJson("{id:'th9',content:'x'}", TicketThread.class)); // not stored: nothing added
        assertNull(db.getThreadDao().getTicketThread("th9"));

        TicketCommentEntity c2 = db.getCommentDao().getTicketComment("c2");
        c2.setContent("Done, thanks");
        db.getCommentDao().updateTicketComment(c2);
        db.getCommentDao().deleteTicketComment("c1");
        assertEquals(Arrays.asList("c2=Done, thanks"), contents(db.getCommentDao().getTicketComments("t1")));
    }

    @Test
    public void anOlderCacheFileIsRebuiltByTheMigrations() {
        // The static instance is closed and cleared, so the next open reads the file again from
        // disk.
        DeskTicketsDatabase.instance.close();
        DeskTicketsDatabase.instance = null;
        context.deleteDatabase("ASAPTicketsCache.db");
        // Mode 0 is Context.MODE_PRIVATE.
        android.database.sqlite.SQLiteDatabase old = context.openOrCreateDatabase("ASAPTicketsCache.db", 0, null);
        // A version-1 file whose DeskTickets table has only a ticketId and a title column.
        old.execSQL("CREATE TABLE DeskTickets (ticketId TEXT, title TEXT)");
        old.setVersion(1);
        old.close();
        // Opening the database runs the migrations; the write and read that follow show the thread
        // table exists, and the version becomes 3.
        db = d7_2.a(context);
        db.saveTicketItems("t1", 1, new ArrayList<>(Arrays.asList(thread("th1", "Hello"))));
        assertEquals(Arrays.asList("th1=Hello"), contents(db.getThreadDao().getTicketThreads("t1")));
        assertEquals(3, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void departmentsSyncReplacesTheStoredOnes() {
        DepartmentEntity sales = new DepartmentEntity();
        sales.setId("d1");
        sales.setName("Sales");
        sales.setNameInCustomerPortal("Buying");
        DepartmentEntity support = new DepartmentEntity();
        support.setId("d2");
        support.setLayoutCount(3);
        db.getDepartmentDao().departmentsSync(Arrays.asList(sales));
        // The second sync, containing only d2, removes d1, so looking up d1 gives null.
        db.getDepartmentDao().departmentsSync(Arrays.asList(support));
        assertNull(db.getDepartmentDao().getDeptNameInCustPortal("d1"));
        assertEquals(3, db.getDepartmentDao().getDeptNameInCustPortal("d2").getLayoutCount());
    }

    @Test
    public void fieldLabelsAndValuesComeFromTheLocaleFileThenTheAppStrings() {
        // Maps the locale "en" to the file name en_portal, which the labels then report as their
        // locale file.
        ZohoDeskPrefUtil.getInstance(context).setLocales("[{locale:'en',i18nFileName:'en_portal'}]");
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM TicketFieldLabelTranslation");
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM TicketFieldValueTranslation");
        // The VALUES are positional and rely on the table's column order: api name, translated
        // label, then locale file.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO TicketFieldLabelTranslation VALUES ('email', 'Your email', 'en_portal')");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO TicketFieldValueTranslation VALUES ('priority', 'High', 'P::Urgent', 'en_portal')");
        TicketFieldLabels labels = new TicketFieldLabels(context);
        assertEquals("en_portal", labels.getLocaleFileName());

        Gson gson = new Gson();
        TicketField email = gson.fromJson("{apiName:'email',displayLabel:'E-mail'}", TicketField.class);
        TicketField subject = gson.fromJson("{apiName:'subject',displayLabel:'Title'}", TicketField.class);
        TicketField custom = gson.fromJson("{apiName:'subject',isCustomField:true,displayLabel:'Own'}", TicketField.class);
        TicketField unknown = gson.fromJson("{apiName:'cf_size',displayLabel:'Size'}", TicketField.class);
        for (TicketField f : Arrays.asList(email, subject, custom, unknown)) {
            labels.translateFieldLabel(f);
        }
        // email takes its label from the table; subject has no row and takes the app's "Subject"
        // string instead of "Title"; the custom field keeps "Own"; the unknown cf_size keeps
        // "Size".
        assertEquals(Arrays.asList("Your email", "Subject", "Own", "Size"),
                Arrays.asList(email.getDisplayLabel(), subject.getDisplayLabel(), custom.getDisplayLabel(), unknown.getDisplayLabel()));

        // The stored translation "P::Urgent" gives the part after "::".
        assertEquals("Urgent", labels.getTranslatedFieldValue("priority", "High"));
        // With no matching row, the value itself comes back as "Low", the trimmed middle part
        // between the "::" markers.
        assertEquals("Low", labels.getTranslatedFieldValue("priority", "Tier::Low ::"));
        // A null value gives an empty string rather than null.
        assertEquals("", labels.getTranslatedFieldValue("priority", null));
    }
}
