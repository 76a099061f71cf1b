/*
 * Builds the ticket module's Room database by hand. TABLES and CREATE define the six tables;
 * createTables and the open-helper delegate create or drop them, and clearAllTables empties them
 * in one transaction. Each DAO getter makes its DAO once and then returns the same instance bound
 * to this database.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** Room's side of DeskTicketsDatabase (schema version 3), written by hand like the module's other _Impl classes. */
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {
    /**
     * TABLES and CREATE are parallel arrays and createTables walks both by one index, so CREATE[i]
     * must create TABLES[i]. A table added to only one array makes the loop create the wrong table
     * or run past CREATE.
     */
    private static final String[] TABLES = {"DeskTickets", "DeskTicketThread", "DeskTicketComment", "DeskDepartment",
            "TicketFieldLabelTranslation", "TicketFieldValueTranslation"};
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `DeskTickets` (`ticketId` TEXT PRIMARY KEY NOT NULL, `ticketNumber` TEXT, `subject` TEXT, "
                    + "`status` TEXT, `departmentId` TEXT, `createdTime` TEXT, `filterStatus` TEXT, `filterType` TEXT)",
            "CREATE TABLE IF NOT EXISTS `DeskTicketThread` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` TEXT, "
                    + "`summary` TEXT, `isDraft` INTEGER NOT NULL, `createdTime` TEXT, `direction` TEXT, `responderId` TEXT, "
                    + "`channel` TEXT, `content` TEXT, `ticketId` TEXT, `fromEmail` TEXT, `hasAttach` INTEGER NOT NULL, "
                    + "`responderName` TEXT, `responderPhotoURL` TEXT, `type` TEXT, `attachment` TEXT)",
            "CREATE TABLE IF NOT EXISTS `DeskTicketComment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commenterId` TEXT, "
                    + "`content` TEXT, `commentId` TEXT, `commentedTime` TEXT, `direction` TEXT, `modifiedTime` TEXT, `type` TEXT, "
                    + "`ticketId` TEXT, `commenterName` TEXT, `commenterPhotoURL` TEXT, `attachment` TEXT)",
            "CREATE TABLE IF NOT EXISTS `DeskDepartment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoURL` TEXT, "
                    + "`name` TEXT, `description` TEXT, `deptId` TEXT, `layoutCount` INTEGER NOT NULL, `nameInCustomerPortal` TEXT)",
            "CREATE TABLE IF NOT EXISTS `TicketFieldLabelTranslation` (`apiName` TEXT, `fieldLabel` TEXT, `localeFile` TEXT)",
            "CREATE TABLE IF NOT EXISTS `TicketFieldValueTranslation` (`apiName` TEXT, `value` TEXT, `prefixedValue` TEXT, "
                    + "`localeFile` TEXT)"};

    private volatile TicketDaoImpl ticketDao;
    private volatile TicketThreadDaoImpl threadDao;
    private volatile TicketCommentDaoImpl commentDao;
    private volatile AttachmentDaoImpl attachmentDao;
    private volatile DepartmentDaoImpl departmentDao;
    private volatile MigrationDaoImpl migrationDao;

    /** Drops and creates the ticket tables (the cache's migrations rebuild it; the next fetch fills it again). */
    public static void createTables(SupportSQLiteDatabase db, boolean dropFirst) {
        // With dropFirst, each table is dropped just before its own CREATE, so every cached row is
        // lost. With false, IF NOT EXISTS leaves existing tables and rows as they are.
        for (int i = 0; i < TABLES.length; i++) {
            if (dropFirst) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLES[i] + "`");
            }
            db.execSQL(CREATE[i]);
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to Delegate is the schema version Room compares with the one stored in the
        // database file.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                createTables(db, false);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the connection in mDatabase and starting the invalidation tracker here
                // ties both to the database that was just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "tickets-cache-3", "tickets-cache-3");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views; the tracker watches the
        // tables in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // A call from the main thread fails here, before any row is deleted.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If a DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back, so the tables are emptied together or not at
            // all.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized TicketDao getTicketDao() {
        // Getters are synchronized and create only while the field is null, so concurrent first
        // calls share one instance.
        if (ticketDao == null) {
            ticketDao = new TicketDaoImpl(this);
        }
        return ticketDao;
    }

    @Override
    public synchronized TicketThreadDaoImpl getThreadDao() {
        if (threadDao == null) {
            threadDao = new TicketThreadDaoImpl(this);
        }
        return threadDao;
    }

    @Override
    public synchronized TicketCommentDaoImpl getCommentDao() {
        if (commentDao == null) {
            commentDao = new TicketCommentDaoImpl(this);
        }
        return commentDao;
    }

    @Override
    public synchronized AttachmentDao getAttachmentDao() {
        if (attachmentDao == null) {
            attachmentDao = new AttachmentDaoImpl(this);
        }
        return attachmentDao;
    }

    @Override
    public synchronized DepartmentDaoImpl getDepartmentDao() {
        if (departmentDao == null) {
            departmentDao = new DepartmentDaoImpl(this);
        }
        return departmentDao;
    }

    @Override
    public synchronized MigrationDao getMigrationDao() {
        if (migrationDao == null) {
            migrationDao = new MigrationDaoImpl(this);
        }
        return migrationDao;
    }
}
