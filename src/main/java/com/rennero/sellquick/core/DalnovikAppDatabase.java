package com.rennero.sellquick.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's Room database. {@link #getInstance(Context)} opens it once per process through Room's
 * builder with every schema migration registered.
 */
public abstract class DalnovikAppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "dalnovik_app.db";

    private static volatile DalnovikAppDatabase instance;

    static DalnovikAppDatabase build(Context context, String name) {
        return Room.databaseBuilder(context.getApplicationContext(), DalnovikAppDatabase.class, name)
                .addMigrations(migrations())
                .build();
    }

    public static DalnovikAppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DalnovikAppDatabase.class) {
                if (instance == null) {
                    instance = build(context, DATABASE_NAME);
                }
            }
        }
        return instance;
    }

    // ---- daos block: DAO getters ----
    public abstract com.rennero.sellquick.item_groups.data.dao.ItemGroupDao itemGroupDao();
    public abstract com.rennero.sellquick.modifiers.data.ModifiersDao modifiersDao();
    public abstract com.rennero.sellquick.modifiers.data.ModifierOptionsDao modifierOptionsDao();
    public abstract com.rennero.sellquick.salesman.data.dao.SalesmanDao salesmanDao();
    public abstract app.data.dao.KitchenOrderTicketDao kitchenOrderTicketDao();
    public abstract app.data.dao.LineItemDao lineItemDao();
    public abstract app.data.dao.VoidRecordDao voidRecordDao();
    public abstract app.data.dao.RestaurantOrderDao restaurantOrderDao();
    public abstract com.rennero.sellquick.product.data.dao.ProductDao productDao();
    public abstract com.rennero.sellquick.printer.data.dao.PrinterDao printerDao();
    public abstract com.rennero.sellquick.restaurant.menu.data.dao.MenuDao menuDao();
    // ---- end daos block ----

    /** Every migration, oldest first. */
    static Migration[] migrations() {
        /*
         * The caller-versioned ones sit where their SQL puts them (the
         * columns each one adds or copies, and the form of the ActiveModifierOptions view it
         * recreates). Where this code holds fewer steps than versions, one step spans two versions.
         * 10-11 and 14-15 add the two columns that later steps copy and no other step adds:
         * Customers.taxRuleId (11-12) and Product.item_tax_preferences (15-16). The steps form one
         * chain from version 4 to the newest.
         */
        return new Migration[]{
                new CustomFormMigration(4, 5),
                new TaxExemptionMigration(5, 6),
                new LoyaltyProgramMigration6To7(),
                new CustomFormSubsectionMigration(7, 8),
                new CommittedStockMigration(8, 9),
                new KitchenPrinterMigration(9, 10),
                addColumn(10, "ALTER TABLE Customers ADD COLUMN `taxRuleId` TEXT NOT NULL DEFAULT ''"),
                new Migration11To12(),
                new ApprovalsMigration(12, 13),
                new SearchHierarchyMigration(13, 14),
                addColumn(14, "ALTER TABLE Product ADD COLUMN `item_tax_preferences` TEXT"),
                new UnitConversionMigration(),
                new Migration16To17(),
                new CurrencyMigration(17, 18),
                new SalesPrintTemplateMigration(18, 19),
                new ModifiersMigration(19, 20),
                new ProfileMigration(20, 21),
                new SaleSkuStockMigration(21, 22),
                new AddTaxFieldsMigration(22, 23),
                new WorkflowsMigration(23, 24),
                new CustomFormSubSectionFieldMigration(24, 25),
                new PaymentForceCancelMigration(25, 26),
                new SalesReturnTermsMigration(26, 28),
                new ActiveModifierViewMigration2(),
                new RebuildProductTablesMigration(29, 31),
                new Migration31To32(),
                new Migration32To33(),
                new ActiveModifierViewMigration(),
                new WorkflowTablesMigration(),
                new ModifierViewRefreshMigration(),
                new OnlineOrderMigration(36, 37),
                new ProductStockMigration(37, 39),
                new CompositeItemMigration(),
                new CustomerMigration40To41(),
        };
    }

    /** The step from {@code from} to the next version that adds one column. */
    private static Migration addColumn(int from, String sql) {
        return new Migration(from, from + 1) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                db.execSQL(sql);
            }
        };
    }
}
