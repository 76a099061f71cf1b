/*
 * Runs one prepared read against the DAO's database and maps the cursor rows to domain values,
 * with queryType choosing both the mapping and the result shape. call handles type 2 (first column
 * of the first row as a String, or null) and type 5 (one ItemGroup, or null). Every other type
 * goes to query, which returns lists: strings from column 0 for types 0 and 1, Option rows for 3,
 * Attribute rows for 4, and ProductWithAttributes for any other value. That last path runs inside
 * a transaction and fills each product's attributes through
 * ItemGroupDaoImpl.fetchProductAttributes. Each path closes its cursor and releases the statement
 * in a finally block, so the statement is done with after one call.
 */
package com.rennero.sellquick.item_groups.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.rennero.sellquick.item_groups.domain.model.Attribute;
import com.rennero.sellquick.item_groups.domain.model.ItemGroup;
import com.rennero.sellquick.item_groups.domain.model.Option;
import com.rennero.sellquick.item_groups.domain.model.ProductWithAttributes;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemGroupQuery implements Callable {
    // Selects which DAO query this callable runs.
    public final int queryType;
    public final ItemGroupDaoImpl dao;
    /**
     * This callable owns the statement: every path releases it after reading, even when mapping
     * throws.
     */
    public final RoomSQLiteQuery statement;

    public ItemGroupQuery(ItemGroupDaoImpl itemGroupDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int queryType) {
        this.queryType = queryType;
        this.dao = itemGroupDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String string;
        switch (this.queryType) {
            case 0:
                return query();
            case 1:
                return query();
            case 2:
                Cursor query = p7_2.g(this.dao.database, this.statement, false);
                try {
                    // Null is returned both when there is no row and when the first row's column 0
                    // is SQL NULL, so callers cannot tell these cases apart.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        string = query.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    query.close();
                    // The cursor is closed before the statement is released, and both happen on
                    // normal return and on exception.
                    this.statement.release();
                }
            case 3:
                return query();
            case 4:
                return query();
            case 5:
                Cursor query2 = p7_2.g(this.dao.database, this.statement, false);
                try {
                    // Columns are found by name, so the order of columns from SELECT * does not
                    // matter to this mapping.
                    int columnIndexOrThrow = v7_2.k(query2, "group_id");
                    int columnIndexOrThrow2 = v7_2.k(query2, "name");
                    int columnIndexOrThrow3 = v7_2.k(query2, "unit");
                    int columnIndexOrThrow4 = v7_2.k(query2, "category_id");
                    int columnIndexOrThrow5 = v7_2.k(query2, "image_url");
                    int columnIndexOrThrow6 = v7_2.k(query2, "status");
                    int columnIndexOrThrow7 = v7_2.k(query2, "has_available_stock");
                    int columnIndexOrThrow8 = v7_2.k(query2, "is_excluded_in_profile");
                    int columnIndexOrThrow9 = v7_2.k(query2, "isAvailable");
                    // Only the first row is mapped; any further rows are ignored, and an empty
                    // result returns null.
                    if (query2.moveToFirst()) {
                        ItemGroup itemGroup = new ItemGroup(null, null, null, null, null, null, false, false, null, false, 1023, null);
                        String string4 = query2.getString(columnIndexOrThrow);
                        itemGroup.setGroupId(string4);
                        String string5 = query2.getString(columnIndexOrThrow2);
                        itemGroup.setGroupName(string5);
                        String string6 = query2.getString(columnIndexOrThrow3);
                        itemGroup.setUnit(string6);
                        String string7 = query2.getString(columnIndexOrThrow4);
                        itemGroup.setCategoryId(string7);
                        String string8 = query2.getString(columnIndexOrThrow5);
                        itemGroup.setImageUrl(string8);
                        String string9 = query2.getString(columnIndexOrThrow6);
                        itemGroup.setStatus(string9);
                        // Any nonzero stored integer counts as true, so 1 or 2 gives true and 0
                        // gives false; these three flags are never null here.
                        itemGroup.setHasAvailableStock(query2.getInt(columnIndexOrThrow7) != 0);
                        itemGroup.setExcludedInProfile(query2.getInt(columnIndexOrThrow8) != 0);
                        itemGroup.setAvailable(query2.getInt(columnIndexOrThrow9) != 0);
                        return itemGroup;
                    }
                    return null;
                } finally {
                    query2.close();
                    this.statement.release();
                }
            // Types 0, 1, 3 and 4 and every unlisted value end up in query, where unlisted values
            // take the product branch.
            default:
                return query();
        }
    }

    public final ArrayList query() {
        Double d;
        Double d2;
        Boolean bool;
        Boolean bool2;
        String str;
        ProductWithAttributes productWithAttributes;
        int type = this.queryType;
        ItemGroupDaoImpl itemGroupDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        switch (type) {
            case 0:
                Cursor query = p7_2.g(itemGroupDaoImpl.database, roomSQLiteQuery, false);
                try {
                    // getCount sizes the list up front, and one string is added per row in cursor
                    // order.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(0);
                        arrayList.add(string);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                Cursor query2 = p7_2.g(itemGroupDaoImpl.database, roomSQLiteQuery, false);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string2 = query2.getString(0);
                        arrayList2.add(string2);
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    roomSQLiteQuery.release();
                }
            // From call, this branch is reached for any query type other than 0 through 5.
            case 2:
            case 5:
            default:
                RoomDatabase roomDatabase = itemGroupDaoImpl.database;
                // The product query and the attribute lookup run in one transaction so both read
                // the same state. Success is marked only after every row is mapped, so an
                // exception ends the transaction without marking it successful.
                roomDatabase.beginTransaction();
                try {
                    Cursor query3 = p7_2.g(roomDatabase, roomSQLiteQuery, true);
                    try {
                        // First pass: one empty list per distinct product id in column 0; rows
                        // with ids 7, 7 and 9 give the keys 7 and 9, and both rows for 7 later
                        // share one list.
                        LongSparseArray longSparseArray = new LongSparseArray();
                        while (query3.moveToNext()) {
                            long j = query3.getLong(0);
                            if (!longSparseArray.containsKey(j)) {
                                longSparseArray.put(j, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so that the second loop sees every row
                        // again after fetchProductAttributes has run.
                        query3.moveToPosition(-1);
                        // Fills the lists inside the map in place, so the products built below get
                        // attribute lists that are already populated.
                        ItemGroupDaoImpl.fetchProductAttributes(itemGroupDaoImpl, longSparseArray);
                        ArrayList arrayList3 = new ArrayList(query3.getCount());
                        while (query3.moveToNext()) {
                            long j2 = query3.getLong(0);
                            // Columns 1 through 7 and 9 may be NULL and map to null; column 8 is
                            // read directly as a non-null boolean.
                            if (query3.isNull(1)) {
                                str = null;
                            } else {
                                str = query3.getString(1);
                            }
                            if (query3.isNull(2)) {
                                d = null;
                            } else {
                                d = Double.valueOf(query3.getDouble(2));
                            }
                            if (query3.isNull(3)) {
                                d2 = null;
                            } else {
                                d2 = Double.valueOf(query3.getDouble(3));
                            }
                            // The column-4 value goes to the constructor after the column-8
                            // boolean, so the constructor's argument order does not follow the
                            // column order.
                            Long valueOf = query3.isNull(4) ? null : Long.valueOf(query3.getLong(4));
                            String string3 = query3.isNull(5) ? null : query3.getString(5);
                            Integer column6Value = query3.isNull(6) ? null : Integer.valueOf(query3.getInt(6));
                            // Null stays null and other values become a Boolean, giving three
                            // states: null, false for 0, and true for any other number.
                            if (column6Value != null) {
                                bool = Boolean.valueOf(column6Value.intValue() != 0);
                            } else {
                                bool = null;
                            }
                            Integer column7Value = query3.isNull(7) ? null : Integer.valueOf(query3.getInt(7));
                            if (column7Value != null) {
                                bool2 = Boolean.valueOf(column7Value.intValue() != 0);
                            } else {
                                bool2 = null;
                            }
                            boolean z = query3.getInt(8) != 0;
                            String string4 = query3.isNull(9) ? null : query3.getString(9);
                            // The lookup uses the same column-0 id collected in the first pass, so
                            // a list is expected for every row; the throw enforces that it is not
                            // null.
                            Object obj = longSparseArray.get(query3.getLong(0));
                            if (obj != null) {
                                productWithAttributes = new ProductWithAttributes(j2, str, d, d2, string3, bool, bool2, z, valueOf, string4, (ArrayList) obj);
                                arrayList3.add(productWithAttributes);
                            } else {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                        }
                        roomDatabase.setTransactionSuccessful();
                        return arrayList3;
                    } finally {
                        query3.close();
                        roomSQLiteQuery.release();
                    }
                } finally {
                    // Runs after the inner finally has closed the cursor and released the
                    // statement, and it also runs when the query or the mapping fails.
                    roomDatabase.endTransaction();
                }
            case 3:
                Cursor query4 = p7_2.g(itemGroupDaoImpl.database, roomSQLiteQuery, false);
                try {
                    // Only id, group_id, attribute_id and name are copied, and the Option's other
                    // fields keep their constructor defaults.
                    int columnIndexOrThrow = v7_2.k(query4, "id");
                    int columnIndexOrThrow2 = v7_2.k(query4, "group_id");
                    int columnIndexOrThrow3 = v7_2.k(query4, "attribute_id");
                    int columnIndexOrThrow4 = v7_2.k(query4, "name");
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        Option option = new Option(null, null, null, null, false, false, false, 127, null);
                        String string5 = query4.getString(columnIndexOrThrow);
                        option.setId(string5);
                        String string6 = query4.getString(columnIndexOrThrow2);
                        option.setGroupId(string6);
                        String string7 = query4.getString(columnIndexOrThrow3);
                        option.setAttributeId(string7);
                        String string8 = query4.getString(columnIndexOrThrow4);
                        option.setName(string8);
                        arrayList4.add(option);
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                    roomSQLiteQuery.release();
                }
            case 4:
                Cursor query5 = p7_2.g(itemGroupDaoImpl.database, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow5 = v7_2.k(query5, "id");
                    int columnIndexOrThrow6 = v7_2.k(query5, "group_id");
                    int columnIndexOrThrow7 = v7_2.k(query5, "name");
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        // Only id, group_id and name are set on each Attribute, and rows are added
                        // in cursor order.
                        Attribute attribute = new Attribute(null, null, null, null, 15, null);
                        String string9 = query5.getString(columnIndexOrThrow5);
                        attribute.setId(string9);
                        String string10 = query5.getString(columnIndexOrThrow6);
                        attribute.setGroupId(string10);
                        String string11 = query5.getString(columnIndexOrThrow7);
                        attribute.setName(string11);
                        arrayList5.add(attribute);
                    }
                    return arrayList5;
                } finally {
                    query5.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
