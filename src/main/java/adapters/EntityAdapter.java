/*
 * Writes ItemGroup rows into item_groups through Room. createQuery picks the conflict rule from
 * kind, and bind fills the nine placeholders from one entity in column order.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rennero.sellquick.item_groups.domain.model.ItemGroup;

/** Insertion adapter of the item_groups table: kind 13 replaces a row with the same key, kind 14 keeps it. */
public final class EntityAdapter extends EntityInsertionAdapter<ItemGroup> {
    private final int kind;

    public EntityAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Only 14 selects IGNORE. Kind 13 and any other value, such as 0, give INSERT OR REPLACE.
        return "INSERT OR " + (kind == 14 ? "IGNORE" : "REPLACE") + " INTO `item_groups` (`group_id`,`name`,`unit`,`category_id`,`image_url`,`status`,`has_available_stock`,`is_excluded_in_profile`,`isAvailable`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ItemGroup entity) {
        // Indexes start at 1 and follow the column list above, so reordering one side alone stores
        // values in the wrong columns.
        statement.bindString(1, entity.getGroupId());
        statement.bindString(2, entity.getGroupName());
        statement.bindString(3, entity.getUnit());
        statement.bindString(4, entity.getCategoryId());
        statement.bindString(5, entity.getImageUrl());
        statement.bindString(6, entity.getStatus());
        // Booleans are stored as 1 or 0.
        statement.bindLong(7, entity.getHasAvailableStock() ? 1L : 0L);
        statement.bindLong(8, entity.isExcludedInProfile() ? 1L : 0L);
        statement.bindLong(9, entity.isAvailable() ? 1L : 0L);
    }
}
