package com.rennero.sellquick.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * The app's Room database. {@link #getInstance(Context)} opens it once per process through Room's
 * builder with every schema migration registered.
 */
public abstract class DalnovikAppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "dalnovik_app.db";

    private static volatile DalnovikAppDatabase instance;

    public static DalnovikAppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DalnovikAppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    DalnovikAppDatabase.class, DATABASE_NAME)
                            .addMigrations(migrations())
                            .build();
                }
            }
        }
        return instance;
    }

    // ---- daos block: DAO getters ----
    public abstract com.rennero.sellquick.item_groups.data.dao.ItemGroupDao itemGroupDao();
    public abstract com.rennero.sellquick.modifiers.data.ModifiersDao modifiersDao();
    public abstract com.rennero.sellquick.modifiers.data.ModifierOptionsDao modifierOptionsDao();
    public abstract com.rennero.sellquick.salesman.data.dao.SalesmanDao salesmanDao();
    // ---- end daos block ----

    /** Every migration, oldest first. */
    static Migration[] migrations() {
        return new Migration[0];
    }
}
