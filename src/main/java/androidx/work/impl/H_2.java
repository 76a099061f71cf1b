/*
 * Creates the four help-desk community tables for Room's open helper and drops them again. The
 * table names and create statements live in static arrays, and the migrations in this package call
 * the same two helpers. Room calls createAllTables on a fresh file and dropAllTables for
 * destructive rebuilds. It calls onOpen whenever the file opens, and that is where the database
 * handle is stored and invalidation tracking starts.
 */
package androidx.work.impl;

import androidx.room.DatabaseOpening;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Open delegate of the help-desk community database (schema version 4): creates, drops and opens its tables. */
public final class H_2 extends RoomOpenHelper.Delegate {
    /**
     * The topic and widget-topic tables share this column list, so both hold the same columns; the
     * widget table adds only widgetType at the end.
     */
    static final String TOPIC_COLUMNS = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `subject` TEXT, "
            + "`content` TEXT, `status` TEXT, `createdTime` TEXT, `isFollowing` INTEGER NOT NULL, `followersCount` TEXT, "
            + "`isVoted` INTEGER NOT NULL, `categoryId` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, "
            + "`type` TEXT, `isDraft` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `webUrl` TEXT, `label` TEXT, "
            + "`latestCommentTime` TEXT, `lastCommenter` TEXT, `bestCommentId` TEXT, `tag` TEXT, `attachments` TEXT, "
            + "`notifyMe` INTEGER NOT NULL, `creator` TEXT, `isDetailsFetched` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, "
            + "`ticketMeta` TEXT";

    /**
     * These names must match the tables created in CREATE_COMMUNITY, because dropCommunityTables
     * drops only these four.
     */
    static final String[] COMMUNITY_TABLES = {"DeskCommunityCategory", "DeskCommunityTopic", "DeskCommunityTopicComment",
            "DeskCommunityWidgetTopics"};

    /**
     * IF NOT EXISTS turns a run on a database that already has these tables into a no-op instead
     * of an error.
     */
    static final String[] CREATE_COMMUNITY = {
            "CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`photoUrl` TEXT, `lock` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `postCount` INTEGER NOT NULL, "
                    + "`parentId` TEXT, `categoryId` TEXT, `commentCount` INTEGER NOT NULL, `forumCount` INTEGER NOT NULL, "
                    + "`isFollowing` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `permissions` TEXT)",
            "CREATE TABLE IF NOT EXISTS `DeskCommunityTopic` (" + TOPIC_COLUMNS + ")",
            "CREATE TABLE IF NOT EXISTS `DeskCommunityTopicComment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`topicId` TEXT)",
            "CREATE TABLE IF NOT EXISTS `DeskCommunityWidgetTopics` (" + TOPIC_COLUMNS + ", `widgetType` TEXT)"};

    private final RoomDatabase database;

    public H_2(RoomDatabase database, int version, Object unused) {
        super(version);
        this.database = database;
    }

    static void createCommunityTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_COMMUNITY) {
            db.execSQL(sql);
        }
    }

    /**
     * Dropping and then creating wipes all cached rows. IF EXISTS lets this run even when some
     * tables are already gone.
     */
    static void dropCommunityTables(SupportSQLiteDatabase db) {
        for (String table : COMMUNITY_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createCommunityTables(db);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        dropCommunityTables(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        DatabaseOpening.onOpen(database, db);
    }

    /**
     * Every schema is reported valid, with no expected-versus-found message, so Room opens the
     * file without comparing columns.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
