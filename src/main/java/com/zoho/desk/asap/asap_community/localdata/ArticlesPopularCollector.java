package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.RoomDatabase;

/** The widget-topic DAO that DeskCommunityDatabase_Impl creates on its database. */
public final class ArticlesPopularCollector extends ZDPWidgetTopicDAO {
    public final RoomDatabase database;

    public ArticlesPopularCollector(RoomDatabase database) {
        this.database = database;
    }
}
