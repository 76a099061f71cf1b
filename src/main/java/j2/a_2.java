package j2;

import androidx.room.util.TableInfo;

/** A column as Room's schema check expects it (TableInfo.Column, arguments in the app's order). */
public final class a_2 {
    public final TableInfo.Column column;

    public a_2(String name, String type, int primaryKeyPosition, String defaultValue, int createdFrom, boolean notNull) {
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
