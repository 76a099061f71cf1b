package com.rennero.sellquick.priceLevel.data.repository;

import android.database.Cursor;

import com.rennero.library.utils.androidgftutils.database.KeyValueStore;
import com.rennero.sellquick.core.DalnovikAppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/** The bill's price level: the PriceLevel table, and the level picked for the bill in the key-value store. */
public final class PriceLevelRepositoryImpl {
    public static final String KEY_ID = "bill_price_level_id";
    public static final String KEY_NAME = "bill_price_level_name";

    private final DalnovikAppDatabase database;
    private final KeyValueStore keyValueStore;

    public PriceLevelRepositoryImpl(DalnovikAppDatabase database, KeyValueStore keyValueStore) {
        this.database = database;
        this.keyValueStore = keyValueStore;
    }

    /** The level's name; null when there is no such level (or, with [activeOnly], it is not active). */
    public Object loadPriceLevel(long id, boolean activeOnly, Continuation<?> continuation) {
        String sql = activeOnly ? "SELECT name FROM PriceLevel WHERE id = ? AND status = 'active'" : "SELECT name FROM PriceLevel WHERE id = ?";
        try (Cursor cursor = database.query(sql, new Object[]{id})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Keeps the bill's level (0 and "" for none) and answers the active levels to pick from. */
    public Object savePriceLevel(long id, String name, Continuation<?> continuation) {
        keyValueStore.putLong(KEY_ID, id);
        keyValueStore.putString(KEY_NAME, name);
        List<Long> levels = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT id FROM PriceLevel WHERE status = 'active'", null)) {
            while (cursor.moveToNext()) {
                levels.add(cursor.getLong(0));
            }
        }
        return levels;
    }
}
