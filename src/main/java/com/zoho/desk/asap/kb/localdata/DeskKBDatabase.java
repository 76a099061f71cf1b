package com.zoho.desk.asap.kb.localdata;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The KB cache database: categories, articles and home-widget articles, one instance per process. Its DAOs
 * run on the calling thread, as the community cache's do.
 */
public abstract class DeskKBDatabase extends RoomDatabase {
    private static final String DB_NAME = "ASAPKBCache.db";
    private static DeskKBDatabase instance;

    public static synchronized DeskKBDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DeskKBDatabase.class, DB_NAME)
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract KBCategoryDao kbCategoryDao();

    public abstract SolutionDetailsDaoImpl solutionDetailsDao();

    public abstract WidgetArticleDao widgetArticleDao();
}
