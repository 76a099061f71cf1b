/*
 * Implements the item-group DAO over a RoomDatabase, building the SQL for each read and handing
 * the mapping work to ItemGroupQuery callables or to insert blocks. The constructor stores the
 * database and builds an insertion adapter and three relation objects, each from an insert adapter
 * and an update adapter on the same database. findItemGroup binds one group id and passes a type-5
 * ItemGroupQuery to g_2.d. fetchProductAttributes is static so that ItemGroupQuery can call it
 * while it reads products. It appends ProductAttribute rows into lists that the caller has already
 * placed in a map keyed by product id.
 */
package com.rennero.sellquick.item_groups.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import adapters.EntityAdapter;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.n0_2;
import androidx.media3.effect.b0_2;
import androidx.recyclerview.widget.j_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.g_2;
import androidx.work.impl.model.h_2;

import com.rennero.sellquick.commonclient.DefaultOptions;
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl;
import com.rennero.sellquick.domain.edition.data.InsertAdapter;
import com.rennero.sellquick.domain.repository.UpdateAdapter;
import com.rennero.sellquick.product.domain.model.ProductAttribute;
import com.google.android.gms.internal.mlkit_vision_barcode.b7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import sql.SqlBuilder;

public final class ItemGroupDaoImpl implements ItemGroupDao {
    public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions(28, 0);
    /**
     * Shared with ItemGroupQuery, which opens its cursors and transactions on this database
     * through the dao field.
     */
    public final RoomDatabase database;
    public final EntityAdapter insertionAdapter;
    public final h_2 optionRelation;
    public final h_2 attributeRelation;
    public final h_2 productRelation;

    public ItemGroupDaoImpl(DalnovikAppDatabase_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new EntityAdapter(__db, 13);
        new EntityAdapter(__db, 14);
        // Each relation pairs an insert adapter with an update adapter, both over the same
        // database, and each pair uses its own integer selectors.
        this.optionRelation = new h_2(new InsertAdapter((RoomDatabase) __db, 4), new UpdateAdapter((RoomDatabase) __db, 5));
        this.attributeRelation = new h_2(new InsertAdapter((RoomDatabase) __db, 5), new UpdateAdapter((RoomDatabase) __db, 6));
        this.productRelation = new h_2(new InsertAdapter((RoomDatabase) __db, 6), new UpdateAdapter((RoomDatabase) __db, 7));
    }

    // Fills each product's attribute list, fetching in batches when there are more than 999 keys.
    public static final void fetchProductAttributes(ItemGroupDaoImpl dao, LongSparseArray mMap) {
        // An empty map returns at once, so no statement with an empty IN list is ever built.
        if (!mMap.isEmpty()) {
            // Above 999 keys the work goes to b0_2.u0 with a callback bound to this DAO, and this
            // call runs no query of its own; 999 is SQLite's classic limit on bound parameters per
            // statement.
            if (mMap.size() > 999) {
                b0_2.u0(mMap, new ItemGroupDao_Impl$__fetchRelationshipproductAttributesAscomRenneroSellquickProductDomainModelProductAttribute$1(dao));
                return;
            }
            // The rows below are read by position 0, 1 and 2, so this column order must not change
            // without changing the getString/getLong indexes to match.
            StringBuilder sSqlBuilder = SqlBuilder.newBuilder("SELECT `attribute_id`,`product_id`,`attribute_option_id` FROM `product_attributes` WHERE `product_id` IN (");
            int size = mMap.size();
            b7_2.a(size, sSqlBuilder);
            sSqlBuilder.append(")");
            String string = sSqlBuilder.toString();
            RoomSQLiteQuery roomSQLiteQueryAcquire = n0_2.d(size, string);
            int size2 = mMap.size();
            int i = 1;
            // SQLite bind indexes are 1-based, so i starts at 1 while i2 walks the map from 0;
            // keys {10, 20} bind 10 to ?1 and 20 to ?2.
            for (int i2 = 0; i2 < size2; i2++) {
                roomSQLiteQueryAcquire.bindLong(i, mMap.keyAt(i2));
                i++;
            }
            Cursor cursorQuery = p7_2.g(dao.database, roomSQLiteQueryAcquire, false);
            try {
                int columnIndex = v7_2.j(cursorQuery, "product_id");
                // If the cursor has no product_id column, the method returns with no lists filled,
                // and the finally block still closes the cursor.
                if (columnIndex == -1) {
                    return;
                }
                while (cursorQuery.moveToNext()) {
                    // A row whose product id is not a map key gets null and is skipped; several
                    // rows for one product are appended in cursor order.
                    ArrayList arrayList = (ArrayList) mMap.get(cursorQuery.getLong(columnIndex));
                    if (arrayList != null) {
                        ProductAttribute productAttribute = new ProductAttribute();
                        String string2 = cursorQuery.getString(0);
                        productAttribute.setAttributeId(string2);
                        productAttribute.setProductId(cursorQuery.getLong(1));
                        String string3 = cursorQuery.getString(2);
                        productAttribute.setAttributeOptionId(string3);
                        arrayList.add(productAttribute);
                    }
                }
            } finally {
                cursorQuery.close();
            }
        }
    }

    @Override // com.rennero.sellquick.item_groups.data.dao.ItemGroupDao
    public final Object findItemGroup(String str, Continuation continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = n0_2.d(1, "SELECT * FROM item_groups WHERE group_id = ?");
        CancellationSignal cancellationSignalE = j_2.e(roomSQLiteQueryAcquire, 1, str);
        // Type 5 takes the single-row path in ItemGroupQuery.call, which gives an ItemGroup for
        // the first matching row or null when none matches.
        ItemGroupQuery itemGroupQuery = new ItemGroupQuery(this, roomSQLiteQueryAcquire, 5);
        return g_2.d(this.database, false, cancellationSignalE, itemGroupQuery, continuation);
    }

    @Override // com.rennero.sellquick.item_groups.data.dao.ItemGroupDao
    public final Object insertAll(List list, Continuation continuation) {
        // The block captures this DAO and the given list, and the result of g_2.e is returned
        // unchanged as the coroutine result.
        ItemGroupDao_Impl$insertAll$2 insertBlock = new ItemGroupDao_Impl$insertAll$2(this, list, null);
        return g_2.e(this.database, insertBlock, continuation);
    }
}
