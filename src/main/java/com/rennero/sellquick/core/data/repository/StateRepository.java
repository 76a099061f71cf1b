package com.rennero.sellquick.core.data.repository;

import android.database.Cursor;

import com.rennero.sellquick.core.DalnovikAppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/** The states an address can be in (the StateList table). */
public final class StateRepository {
    private final DalnovikAppDatabase database;

    public StateRepository(DalnovikAppDatabase database) {
        this.database = database;
    }

    /** The names of the states whose name holds [query] ("" for all), by name. */
    public Object getStates(String query, Continuation<?> continuation) {
        List<String> states = new ArrayList<>();
        try (Cursor cursor = database.query("SELECT name FROM StateList WHERE name LIKE ? ORDER BY name", new Object[]{"%" + query + "%"})) {
            while (cursor.moveToNext()) {
                states.add(cursor.getString(0));
            }
        }
        return states;
    }
}
