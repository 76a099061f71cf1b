package j2;

import androidx.room.util.TableInfo;

import java.util.List;

/** An index as Room's schema check expects it (TableInfo.Index). */
public final class d_2 {
    public final TableInfo.Index index;

    public d_2(boolean unique, List<String> columns, List<String> orders, String name) {
        index = new TableInfo.Index(name, unique, columns, orders);
    }
}
