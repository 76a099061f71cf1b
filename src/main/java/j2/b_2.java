package j2;

import androidx.room.util.TableInfo;

import java.util.List;

/** A foreign key as Room's schema check expects it (TableInfo.ForeignKey). */
public final class b_2 {
    public final TableInfo.ForeignKey foreignKey;

    public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
        foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columns, referenceColumns);
    }
}
