/*
 * Builds the UPDATE statement that Room's update adapter runs against one of three tables, and
 * binds an entity's values into it. The query is chosen by kind, but bind picks its columns by the
 * entity's runtime type, so the kind given to the constructor must match the entities passed in;
 * for example, a kind-5 adapter expects Option objects. Each statement sets every column, key
 * columns included, and then repeats the key values as the WHERE arguments.
 */
package com.rennero.sellquick.domain.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rennero.sellquick.item_groups.domain.model.Attribute;
import com.rennero.sellquick.item_groups.domain.model.Option;
import com.rennero.sellquick.product.domain.model.ProductAttribute;

/** Updates by primary key, the second half of an upsert: 5 options, 6 attributes, 7 product_attributes. */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed for the adapter's life; the query text depends only on this value.
     */
    private final int kind;

    public UpdateAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 5 or 6 falls to product_attributes, so 7 and 0 both update that
        // table.
        switch (kind) {
            case 5:
                // The composite key (id, group_id) is both set and matched; OR ABORT makes a
                // constraint conflict fail the statement.
                return "UPDATE OR ABORT `options` SET `id` = ?,`group_id` = ?,`attribute_id` = ?,`name` = ? WHERE `id` = ? AND `group_id` = ?";
            case 6:
                return "UPDATE OR ABORT `attributes` SET `id` = ?,`group_id` = ?,`name` = ? WHERE `id` = ? AND `group_id` = ?";
            default:
                return "UPDATE OR ABORT `product_attributes` SET `attribute_id` = ?,`product_id` = ?,`attribute_option_id` = ? WHERE `attribute_id` = ? AND `product_id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (entity instanceof Option) {
            Option option = (Option) entity;
            statement.bindString(1, option.getId());
            statement.bindString(2, option.getGroupId());
            statement.bindString(3, option.getAttributeId());
            statement.bindString(4, option.getName());
            // Placeholders 5 and 6 are the WHERE key, bound to the same id and group as 1 and 2,
            // so the row keeps its key.
            statement.bindString(5, option.getId());
            statement.bindString(6, option.getGroupId());
        } else if (entity instanceof Attribute) {
            Attribute attribute = (Attribute) entity;
            statement.bindString(1, attribute.getId());
            statement.bindString(2, attribute.getGroupId());
            statement.bindString(3, attribute.getName());
            statement.bindString(4, attribute.getId());
            statement.bindString(5, attribute.getGroupId());
        } else {
            // Anything that is not an Option or an Attribute is cast here, so any other type
            // throws ClassCastException.
            ProductAttribute productAttribute = (ProductAttribute) entity;
            statement.bindString(1, productAttribute.getAttributeId());
            // Product id is bound as an integer, while the other key columns are bound as text.
            statement.bindLong(2, productAttribute.getProductId());
            statement.bindString(3, productAttribute.getAttributeOptionId());
            statement.bindString(4, productAttribute.getAttributeId());
            statement.bindLong(5, productAttribute.getProductId());
        }
    }
}
