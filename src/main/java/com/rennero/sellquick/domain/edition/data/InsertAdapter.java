/*
 * Builds and binds plain INSERT statements for three tables, one adapter per table, with the table
 * picked by kind when the adapter is made. createQuery turns kind into that table's SQL, while
 * bind fills the placeholders from the entity's own class, so the entity passed must be the type
 * that matches the adapter's kind.
 */
package com.rennero.sellquick.domain.edition.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rennero.sellquick.item_groups.domain.model.Attribute;
import com.rennero.sellquick.item_groups.domain.model.Option;
import com.rennero.sellquick.product.domain.model.ProductAttribute;

/** Plain (aborting) inserts, the first half of an upsert: 4 options, 5 attributes, 6 product_attributes. */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction; it only decides the SQL text, never which fields get bound.
     */
    private final int kind;

    public InsertAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 4 or 5 falls through to product_attributes, so kind 0 and kind 6
        // both insert there.
        switch (kind) {
            case 4:
                return "INSERT INTO `options` (`id`,`group_id`,`attribute_id`,`name`) VALUES (?,?,?,?)";
            case 5:
                return "INSERT INTO `attributes` (`id`,`group_id`,`name`) VALUES (?,?,?)";
            default:
                return "INSERT INTO `product_attributes` (`attribute_id`,`product_id`,`attribute_option_id`) VALUES (?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Branches on the entity's class, not on kind; placeholders are 1-based and follow the
        // column order of the matching query.
        if (entity instanceof Option) {
            Option option = (Option) entity;
            statement.bindString(1, option.getId());
            statement.bindString(2, option.getGroupId());
            statement.bindString(3, option.getAttributeId());
            statement.bindString(4, option.getName());
        } else if (entity instanceof Attribute) {
            Attribute attribute = (Attribute) entity;
            statement.bindString(1, attribute.getId());
            statement.bindString(2, attribute.getGroupId());
            statement.bindString(3, attribute.getName());
        } else {
            // Every other entity is cast to ProductAttribute, so passing any fourth type throws
            // ClassCastException here.
            ProductAttribute productAttribute = (ProductAttribute) entity;
            statement.bindString(1, productAttribute.getAttributeId());
            // The product id is the only value bound as a long; the other columns go in as
            // strings.
            statement.bindLong(2, productAttribute.getProductId());
            statement.bindString(3, productAttribute.getAttributeOptionId());
        }
    }
}
