/*
 * Wraps a Room TableInfo so the app's table specs compare against the schema found in a database.
 * The second constructor unwraps each column, foreign key and index spec into Room's own types.
 * Equality, hash and text all come from the TableInfo.
 */
package j2;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A table's schema (Room's TableInfo): built from the app's column, key and index specs, or read from a database. */
public final class e_2 {
    public final TableInfo info;

    public e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> cols = new HashMap<>();
        // Column names come from the map keys as given, not from the specs.
        for (Map.Entry<String, a_2> e : columns.entrySet()) cols.put(e.getKey(), e.getValue().column);
        Set<TableInfo.ForeignKey> keys = new HashSet<>();
        for (b_2 key : foreignKeys) keys.add(key.foreignKey);
        Set<TableInfo.Index> idx = new HashSet<>();
        for (d_2 index : indices) idx.add(index.index);
        info = new TableInfo(name, cols, keys, idx);
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal whichever constructor built them, as long as their TableInfo
        // values match.
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
