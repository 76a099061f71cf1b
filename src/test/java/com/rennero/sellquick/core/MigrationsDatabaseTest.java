/*
 * Robolectric tests check that the Room database reaches schema version 41 on a fresh install and
 * when upgraded from version 36 or version 4, keeping rows and applying data changes along the
 * way. They also check that two uniqueness query builders count matching rows. oldDatabase writes
 * a file at an old version through a bare SupportSQLiteOpenHelper. DalnovikAppDatabase.build then
 * reopens that same file name, so its migration steps run over the old schema. The helpers one and
 * count read results back, and every test uses the Application from RuntimeEnvironment.
 */
package com.rennero.sellquick.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.rennero.library.utils.androidgftutils.database.SqlQueryBuilder;
import com.rennero.sellquick.metaData.crudOperation.MetaDataValueValidation;
import com.rennero.sellquick.metaData.crudOperation.ValidateQuery1;
import com.rennero.sellquick.metaData.crudOperation.ValidateQuery2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationsDatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row as a string, or null when the query returns no
     * rows. A count(*) therefore comes back as text such as "4". The try-with-resources closes the
     * cursor even when reading throws.
     */
    private static String one(SupportSQLiteDatabase db, String sql) {
        try (Cursor c = db.query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Leaves a database file at {@code version}, its tables made by {@code schema}. */
    private void oldDatabase(String name, int version, java.util.function.Consumer<SupportSQLiteDatabase> schema) {
        // The helper comes straight from the framework factory rather than from Room, so the file
        // holds only what schema creates, stamped with the callback's version.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(name)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                schema.accept(db);
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // Opening for write creates the file, runs onCreate and sets the version. Closing releases
        // the file so the later open by build does not share this helper's connection.
        helper.getWritableDatabase();
        helper.close();
    }

    @Test
    public void freshInstallOpensAtTheNewestSchema() {
        // MainApplication.onCreate has opened the database.
        SupportSQLiteDatabase db = DalnovikAppDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        assertEquals(41, db.getVersion());
        // Names in sqlite_master are unique, so a count of 4 means every one of the four listed
        // objects exists.
        assertEquals("4", one(db, "SELECT count(*) FROM sqlite_master WHERE name IN "
                + "('Customers', 'MappedItems', 'OnlineOrderInfo', 'ActiveModifierOptions')"));
        // The view ends at the case-sensitive form that 32-33 and the later steps write.
        assertTrue(one(db, "SELECT sql FROM sqlite_master WHERE name = 'ActiveModifierOptions'").endsWith("WHERE status = 'active'"));
    }

    /** Columns that 36-37 (OnlineOrder), 37-39 (ProductStock), 39-40 (CompositeItem) and 40-41 add. */
    private static final java.util.Map<String, String> ADDED_SINCE_36 = java.util.Map.of(
            "line_item", "original_price|product_type|mapped_items", "DiningTable", "order_steward_id|order_steward_name",
            "Product", "invoiced_preparation_stock|composite_item_type|is_composite_item", "skuDetails", "invoicedPreparationStock",
            "RestaurantOrderStockApplied", "appliedInvoicedQty", "MenuPricing", "all_sales_channels",
            "sale_products", "mappedItems", "sale_customers", "country_code|shipping_country_code");

    /**
     * Version 36 is the newest schema less the tables and columns the later steps add; 40-41
     * turns Customers.country into countryCode. Tables those steps rebuild keep every column
     * they copy.
     */
    @Test
    public void upgradeFrom36KeepsRowsAndRunsTheBatchWork() {
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, before the database is opened.
        // The Printer assertion below expects the disconnected address to reach p1, whose
        // macAddress is empty, while the kitchen printer p2 stays empty and p3 keeps its own
        // address.
        app.getSharedPreferences("DATA_STORE_FILE", 0).edit()
                .putString("current_device_mac_address", " ")
                .putString("current_disconnected_device_mac_address", "00:11:22:33:44:55").commit();
        oldDatabase("v36.db", 36, db -> {
            for (String sql : DalnovikAppDatabase_Impl.MIGRATION_SCHEMA) {
                // (?s) lets the dot cross newlines, and the closing backtick makes the name end
                // there. Statements for these three tables are skipped because the later steps add
                // them.
                if (sql.matches("(?s).*(MappedItems|OnlineOrderInfo|action_center_notification)`.*")) continue;
                // Pulls the table name out of each CREATE TABLE statement. A statement of another
                // shape comes back whole, matches no key in ADDED_SINCE_36 and is run unchanged.
                String table = sql.replaceFirst("(?s)CREATE TABLE IF NOT EXISTS `(\\w+)`.*", "$1");
                // Strips each listed column with its type up to the next comma or parenthesis. For
                // example, ", `order_steward_id` TEXT" is removed from the DiningTable statement.
                if (ADDED_SINCE_36.containsKey(table)) sql = sql.replaceAll(", `(" + ADDED_SINCE_36.get(table) + ")` [^,)]*", "");
                db.execSQL(table.equals("Customers") ? sql.replace("`countryCode`", "`country`") : sql);
            }
            // The version 36 file also gets the first view, so the fresh-install check on its
            // final text also covers the steps that rewrite it.
            db.execSQL(DalnovikAppDatabase_Impl.MIGRATION_VIEW_SCHEMA[0]);
            db.execSQL("INSERT INTO Customers (id, name, country) VALUES (7, 'Asha', 'IN')");
            // Of these three rows only 'taxes' should survive, so the upgrade must drop the
            // customers and products entries.
            db.execSQL("INSERT INTO IncrementalChange VALUES ('a', 1, 'customers'), ('b', 1, 'products'), ('c', 1, 'taxes')");
            db.execSQL("INSERT INTO Product (id, name) VALUES (3, 'Tea')");
            // Eleven positional values per printer. The sixth is the flag that
            // PrintersMigrationTest shows set by isKitchenPrinter, so p2 is the kitchen printer.
            db.execSQL("INSERT INTO Printer VALUES ('p1', 'Front', 'Receipt', 'Bluetooth', '', 0, 0, 0, '', '', ''), "
                    + "('p2', 'Kitchen', 'KOT', 'Bluetooth', '', 1, 0, 0, '', '', ''), "
                    + "('p3', 'Back', 'Receipt', 'Bluetooth', '', 0, 0, 0, '', '', 'AA:BB')");
        });
        DalnovikAppDatabase room = DalnovikAppDatabase.build(app, "v36.db");
        SupportSQLiteDatabase db = room.getOpenHelper().getWritableDatabase();
        assertEquals(41, db.getVersion());
        assertEquals("Asha IN", one(db, "SELECT name || ' ' || countryCode FROM Customers WHERE id = 7"));
        assertEquals("taxes", one(db, "SELECT group_concat(apiEndPoint) FROM IncrementalChange"));
        // group_concat skips NULLs but not empty strings, so ",," shows that p2 still holds an
        // empty address rather than NULL. The ordered subquery fixes the sequence as p1, p2, p3.
        assertEquals("00:11:22:33:44:55,,AA:BB", one(db, "SELECT group_concat(macAddress) FROM (SELECT macAddress FROM Printer ORDER BY id)"));
        // Product 3 existed before the steps that add these columns, so its values show the
        // defaults those steps give, 0 and 0.0.
        assertEquals("Tea 0 0.0", one(db, "SELECT name || ' ' || is_composite_item || ' ' || invoiced_preparation_stock FROM Product"));
        room.close();
    }

    /** The Customers columns 6-7 copies: the one table of version 4 that the steps need. */
    private static final String V4_CUSTOMERS = "id name mobile email syncTS address1 address2 gstNumber panNumber "
            + "aadharNumber stateCode isGstExempted custPaymentMode isCreditAllowed creditLimit creditDays priceLevelId "
            + "defaultDoctor gender age fatherHusbandName isAskReminderDays isDefaultCustomer gstType invoiceType "
            + "shortInvoiceType discountPercentage dlNo1 customerCode isCustomerUpdate exemptedCustomerRemark cst tinNo "
            + "cat status isLoyaltyApplicable loyaltyPoints mobile1 mobile2 mobile3 pincode custLocationType nif "
            + "areaCode beatCode marketCode lowerCaseNameForSorting billingId";

    /** Every step from version 4, the two that add the columns later steps copy among them. */
    @Test
    public void upgradeFrom4RunsEveryStepAndKeepsRows() {
        oldDatabase("v4.db", 4, db -> {
            // Turns the space-separated names into a column list; for example, "id name" becomes
            // `id` DEFAULT 0, `name` DEFAULT 0. The columns have no type, so any value fits.
            db.execSQL("CREATE TABLE Customers (`" + V4_CUSTOMERS.replace(" ", "` DEFAULT 0, `") + "` DEFAULT 0)");
            db.execSQL("INSERT INTO Customers (id, name) VALUES (7, 'Asha')");
        });
        DalnovikAppDatabase room = DalnovikAppDatabase.build(app, "v4.db");
        SupportSQLiteDatabase db = room.getOpenHelper().getWritableDatabase();
        assertEquals(41, db.getVersion());
        assertEquals("Asha", one(db, "SELECT name FROM Customers WHERE id = 7"));
        // The insert fails unless some step between 4 and 41 added item_tax_preferences to
        // Product.
        db.execSQL("INSERT INTO Product (id, name, item_tax_preferences) VALUES (3, 'Tea', 'GST')");
        assertTrue(one(db, "SELECT sql FROM sqlite_master WHERE name = 'ActiveModifierOptions'").endsWith("WHERE status = 'active'"));
        room.close();
    }

    /**
     * Takes a Kotlin Function1 so Kotlin query classes can fill a SqlQueryBuilder from Java. The
     * built SQL's two placeholders are bound in order to key and except, and the result is the
     * number of rows returned.
     */
    private static int count(SupportSQLiteDatabase db, kotlin.jvm.functions.Function1<SqlQueryBuilder, ?> query, String key, String except) {
        SqlQueryBuilder builder = new SqlQueryBuilder();
        query.invoke(builder);
        try (Cursor c = db.query(builder.toString(), new Object[]{key, except})) {
            return c.getCount();
        }
    }

    @Test
    public void uniquenessQueriesFindOtherRowsWithTheKey() {
        // A separate file keeps the ad-hoc tags table out of the database the other tests share.
        DalnovikAppDatabase room = DalnovikAppDatabase.build(app, "tags.db");
        SupportSQLiteDatabase db = room.getOpenHelper().getWritableDatabase();
        db.execSQL("CREATE TABLE tags (name TEXT, id TEXT)");
        db.execSQL("INSERT INTO tags VALUES ('Tea', '1')");
        MetaDataValueValidation tags = new MetaDataValueValidation("tags");
        // Key "TEA" finds 'Tea' unless the excluded id is the row's own '1'. So ValidateQuery1
        // ignores case and skips the row being edited.
        assertEquals(1, count(db, new ValidateQuery1(tags, "name", "id"), "TEA", "2"));
        assertEquals(0, count(db, new ValidateQuery1(tags, "name", "id"), "TEA", "1"));
        // ValidateQuery2 finds the row for "Tea" but not for "TEA", so its match keeps case.
        assertEquals(0, count(db, new ValidateQuery2(tags, "name", "id"), "TEA", "2"));
        assertEquals(1, count(db, new ValidateQuery2(tags, "name", "id"), "Tea", "2"));
        room.close();
    }
}
