package com.zoho.livechat.android.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.salesiqembed.ZohoSalesIQ;

/**
 * Starts the live-chat module with the app: Android creates this provider (it is in the manifest)
 * before the Application's onCreate. It hands the application to the init, which runs on the
 * module's scope; the app and access keys come from the module's settings (SharedPreferences
 * {@link #SETTINGS}: "app_key", "access_key", "server_url"). It also serves the module's conversations
 * ({@link ChatContract#CONTENT_URI}) to writers that go through the ContentResolver.
 */
public final class MobilistenInitProvider extends ContentProvider {
    public static final String SETTINGS = "siq_settings";

    /** Set once the module's init has taken the application. */
    public static volatile Application application;
    public static final Object lock = new Object();
    /** True from the provider's start until one caller launches the init. */
    public static volatile boolean initPending;
    public static volatile Supplier supplier;
    public static volatile Application fallback;
    public static final MobilistenInitCompanion Companion = MobilistenInitCompanion.INSTANCE;
    public static final MobilistenInitCompanion companion = Companion;

    /** Runs the module's init for an application. */
    public interface InitCallback {
        void onInit(Application application);
    }

    /** The application the provider was started in, and the init to run for it. */
    public static final class Supplier {
        public final Application application;
        public final InitCallback listener;

        public Supplier(Application application, InitCallback listener) {
            this.application = application;
            this.listener = listener;
        }

        public Application provide() {
            return application;
        }
    }

    public static Application getApplication() {
        return Companion.provide();
    }

    public static Application application() {
        return getApplication();
    }

    @Override
    public boolean onCreate() {
        Application app = (Application) getContext().getApplicationContext();
        synchronized (lock) {
            application = null;
            fallback = app;
            supplier = new Supplier(app, ZohoSalesIQ::initFromSettings);
            initPending = true;
        }
        // The first request for the application launches the init.
        Companion.provide();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /** "CHATID=?" with the chat id: sets STATUS, UNREAD_COUNT, the attender (ATTENDER_ID, ATTENDER, ATTENDER_IMGKEY,
     * ATTENDER_EMAIL), its call switch and the queue (QUEUEPOSITION, SHOW_QUEUE). */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SalesIQChat chat = "CHATID=?".equals(selection) && selectionArgs != null && selectionArgs.length == 1
                ? CursorUtility.INSTANCE.getChat(selectionArgs[0]) : null;
        if (chat == null) {
            return 0;
        }
        if (values.containsKey("STATUS")) {
            chat.setStatus(values.getAsInteger("STATUS"));
        }
        if (values.containsKey("UNREAD_COUNT")) {
            chat.setUnreadCount(values.getAsInteger("UNREAD_COUNT"));
        }
        if (values.containsKey("IS_CALL_ENABLED_FOR_ATTENDER")) {
            chat.setCallEnabledForAttender(values.getAsBoolean("IS_CALL_ENABLED_FOR_ATTENDER"));
        }
        if (values.containsKey("ATTENDER_ID")) {
            chat.setAttenderid(values.getAsString("ATTENDER_ID"));
        }
        if (values.containsKey("ATTENDER")) {
            chat.setAttenderName(values.getAsString("ATTENDER"));
        }
        if (values.containsKey("ATTENDER_IMGKEY")) {
            chat.setAttenderImgkey(values.getAsString("ATTENDER_IMGKEY"));
        }
        if (values.containsKey("ATTENDER_EMAIL")) {
            chat.setAttenderEmail(values.getAsString("ATTENDER_EMAIL"));
        }
        if (values.containsKey("QUEUEPOSITION")) {
            chat.setQueuePosition(values.getAsLong("QUEUEPOSITION"));
        }
        if (values.containsKey("SHOW_QUEUE")) {
            chat.setShowQueue(values.getAsInteger("SHOW_QUEUE") != 0);
        }
        return 1;
    }
}
