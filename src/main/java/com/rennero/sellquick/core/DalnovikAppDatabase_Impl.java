package com.rennero.sellquick.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DalnovikAppDatabase_Impl extends DalnovikAppDatabase {

    /** The newest schema version; the migrations registered in DalnovikAppDatabase end here. */
    public static final int VERSION = 41;

    // ---- migrations block: tables and views the migrations create or alter, at their final shape ----
    static final String[] MIGRATION_TABLES = {
            "CustomFormModel",
            "TaxExemption",
            "County",
            "TaxAuthority",
            "LoyaltyProgram",
            "MetaData",
            "MetaDataFields",
            "EncryptedContainSearchConfig",
            "sale_customer_custom_fields",
            "sales",
            "sale_customers",
            "sale_denominations",
            "sale_ingredients",
            "sale_loyalty_details",
            "sale_matrix_details",
            "sale_payments",
            "sale_product_taxes",
            "sale_serial_details",
            "sale_taxes",
            "sales_return",
            "invoice_summary",
            "sale_credit_note_detail",
            "ItemTaxPreference",
            "Session",
            "SessionCashActivities",
            "CashDenomination",
            "SessionPaymentSummary",
            "Salesman",
            "PrintProfileDetail",
            "PrintFieldDetail",
            "Register",
            "Configuration",
            "userConfiguration",
            "Payment",
            "SupportedAddOn",
            "PaymentGroup",
            "UserMenu",
            "IncrementalChange",
            "UiLayout",
            "layout_fields",
            "DeliveryType",
            "Tax",
            "TaxGroup",
            "StateList",
            "PaymentTerminal",
            "ProductInformation",
            "ProductInformationField",
            "HideOn",
            "Location",
            "reason",
            "CustomSubsectionsAndFieldModel",
            "approvers",
            "search_hierarchies",
            "search_hierarchy_fields",
            "Kitchens",
            "MappingDetails",
            "Printer",
            "units",
            "unit_conversions",
            "StagedChange",
            "DeliveryAddress",
            "LocationDetail",
            "Organization",
            "BusinessFormulas",
            "PrintTemplateDetails",
            "PrintTemplateImages",
            "PrintTemplateDetailMeta",
            "PrintTemplateMetaConfig",
            "PrintTemplateFieldMeta",
            "PrintTemplateField",
            "attributes",
            "options",
            "product_attributes",
            "Modifiers",
            "OrderType",
            "Profile",
            "ProfileEntity",
            "sale_sku_details",
            "sale_products",
            "tax_treatment",
            "workflows",
            "workflow_condition_groups",
            "workflow_rules",
            "workflow_condition_values",
            "workflow_actions",
            "workflow_action_values",
            "payment_meta",
            "CustomFormSubSectionField",
            "RegisterConfiguration",
            "Category",
            "CommittedStock",
            "EanCodeDetail",
            "serialNumberDetails",
            "skuDetails",
            "EmbeddedBarcode",
            "BarcodeFields",
            "PriceLevel",
            "PriceLevelDetail",
            "PriceSlab",
            "Allergens",
            "ProductCustomField",
            "countries",
            "KitchenOrderTicket",
            "line_item",
            "RestaurantOrderStockApplied",
            "void_record",
            "DiningTable",
            "DiningArea",
            "Waiter",
            "MenuPricing",
            "MenuPricingDetail",
            "MenuSalesChannelOrderType",
            "ChannelMaster",
            "Product",
            "PrintChildrenField",
            "item_groups",
            "ModifierOptions",
            "ModifierMapping",
            "RestaurantOrder",
            "OnlineOrderInfo",
            "action_center_notification",
            "MenuMaster",
            "MenuGroup",
            "MenuItems",
            "MenuSalesChannel",
            "ItemAvailability",
            "MappedItems",
            "Customers",
    };

    static final String[] MIGRATION_VIEWS = {"ActiveModifierOptions"};

    static final String[] MIGRATION_SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `CustomFormModel` (`formId` INTEGER NOT NULL, `formName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sections` TEXT, `displayNames` TEXT DEFAULT NULL, `tabs` TEXT DEFAULT NULL, PRIMARY KEY(`formId`))",
            "CREATE TABLE IF NOT EXISTS `TaxExemption` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `typeFormatted` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `County` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT NOT NULL, `stateCode` TEXT NOT NULL, PRIMARY KEY(`code`))",
            "CREATE TABLE IF NOT EXISTS `TaxAuthority` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `LoyaltyProgram` (`loyaltyProgramId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `roundOff` INTEGER NOT NULL, `minRequiredRedeemPoints` REAL NOT NULL, `redeemStartDate` TEXT NOT NULL, `redeemEndDate` TEXT NOT NULL, `eachPointInMoney` REAL NOT NULL, `isProgramActive` INTEGER NOT NULL, `ranges` TEXT NOT NULL, PRIMARY KEY(`loyaltyProgramId`))",
            "CREATE TABLE IF NOT EXISTS `MetaData` (`entityId` INTEGER NOT NULL, `entityName` TEXT NOT NULL, PRIMARY KEY(`entityId`))",
            "CREATE TABLE IF NOT EXISTS `MetaDataFields` (`id` TEXT NOT NULL, `fieldId` INTEGER NOT NULL, `apiName` TEXT NOT NULL, `columnName` TEXT NOT NULL, `dataType` TEXT NOT NULL, `maxLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isCustomField` INTEGER NOT NULL, `piiData` INTEGER NOT NULL, `ePhiData` INTEGER NOT NULL, `precision` INTEGER NOT NULL, `scale` INTEGER NOT NULL, `shouldEncrypt` INTEGER NOT NULL, `status` TEXT NOT NULL, `isRowDataChangedInSync` INTEGER NOT NULL, `parentEntityId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `EncryptedContainSearchConfig` (`tableName` TEXT NOT NULL, `minimum` INTEGER NOT NULL, `maximum` INTEGER NOT NULL, PRIMARY KEY(`tableName`))",
            "CREATE INDEX IF NOT EXISTS `index_EncryptedContainSearchConfig_tableName` ON `EncryptedContainSearchConfig` (`tableName`)",
            "CREATE TABLE IF NOT EXISTS `sale_customer_custom_fields` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `field_id` INTEGER NOT NULL, `sale_customer_foreign_key` TEXT, `data_type` TEXT, `value` TEXT, FOREIGN KEY(`sale_customer_foreign_key`) REFERENCES `sale_customers`(`auto_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_customer_custom_fields_sale_customer_foreign_key` ON `sale_customer_custom_fields` (`sale_customer_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sales` (`client_uid` TEXT NOT NULL, `client_uid_hash` TEXT, `session_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `register_name` TEXT, `register_id` TEXT, `invoice_no` INTEGER NOT NULL, `invoice_no_with_prefix` TEXT, `sale_date` INTEGER, `company_id` INTEGER NOT NULL, `division_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `customer_id` INTEGER NOT NULL, `total_amount` REAL NOT NULL, `is_gst_exempted` INTEGER NOT NULL, `tax_type` TEXT, `total_tax_amount` REAL NOT NULL, `total_inclusive_tax_amount` REAL NOT NULL, `round_off_amount` REAL NOT NULL, `status` TEXT, `statusKey` TEXT, `user_id` TEXT, `remarks` TEXT, `payment_amount` REAL NOT NULL, `total_products` INTEGER NOT NULL, `total_quantity` REAL NOT NULL, `total_bill_discount_amount` REAL NOT NULL, `total_bill_discount_percentage` REAL NOT NULL, `total_item_discount_amount` REAL NOT NULL, `bill_type` TEXT, `config_details` TEXT, `invoice_prefix` TEXT, `order_prefix` TEXT, `order_no` INTEGER NOT NULL, `sales_order_no_with_prefix` TEXT, `price_level_id` INTEGER NOT NULL, `rep_code` INTEGER NOT NULL, `is_calamity_cess_duration` INTEGER NOT NULL, `cashier_id` INTEGER NOT NULL, `bill_offer_total_amount` REAL NOT NULL, `bill_offer_percentage` REAL NOT NULL, `offer_amount` REAL NOT NULL, `bill_offer_amount` REAL NOT NULL, `offer_code` INTEGER NOT NULL, `sales_order_no` TEXT, `service_charge` REAL NOT NULL, `is_delivery_bill` INTEGER NOT NULL, `delivery_date` TEXT, `delivery_time` TEXT, `delivery_type` INTEGER NOT NULL, `balance_given` REAL NOT NULL, `transaction_prefix` TEXT, `sub_total_amount` REAL NOT NULL, `total_display_quantity` REAL NOT NULL, `device_id` TEXT, `reminder_date` TEXT, `bill_discount_mode` TEXT, `bill_date_time` INTEGER, `invoice_sequence_digits` INTEGER NOT NULL, `order_sequence_digits` INTEGER NOT NULL, `is_order_converted_bill` INTEGER NOT NULL, `do_number` TEXT, `parent_code` REAL NOT NULL, `invoice_no_with_leading_zeros` TEXT, `order_no_with_leading_zeros` TEXT, `is_auto_mode` INTEGER NOT NULL, `place_of_supply` TEXT, `tax_status` INTEGER NOT NULL, `is_exchange_bill` INTEGER NOT NULL, `exchange_credit_note_id` INTEGER NOT NULL, `loyalty_points_earned` REAL, `hasPreApproval` INTEGER NOT NULL DEFAULT 0, `approvals` TEXT DEFAULT NULL, `transaction_type` TEXT NOT NULL DEFAULT 'Others', `terms` TEXT DEFAULT NULL, `notes` TEXT DEFAULT NULL, `pending_amount` REAL DEFAULT NULL, `credits_applied_amount` REAL DEFAULT NULL, `is_invoice_modification` INTEGER NOT NULL DEFAULT 0, `restaurant_order_id` INTEGER DEFAULT NULL, `order_info` TEXT DEFAULT NULL, PRIMARY KEY(`client_uid`))",
            "CREATE INDEX IF NOT EXISTS `index_sales_invoice_no` ON `sales` (`invoice_no`)",
            "CREATE INDEX IF NOT EXISTS `index_sales_status` ON `sales` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_sales_sale_date` ON `sales` (`sale_date`)",
            "CREATE INDEX IF NOT EXISTS `index_sales_bill_date_time` ON `sales` (`bill_date_time`)",
            "CREATE TABLE IF NOT EXISTS `sale_customers` (`auto_id` TEXT NOT NULL, `customer_id` INTEGER NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `name` TEXT, `address_1` TEXT, `address_2` TEXT, `mobile` TEXT, `email` TEXT, `gst_number` TEXT, `pin_code` TEXT, `pan_number` TEXT, `aadhar_number` TEXT, `state_code` INTEGER NOT NULL, `is_gst_exempted` INTEGER NOT NULL, `is_credit_allowed` INTEGER NOT NULL, `credit_limit` REAL NOT NULL, `outstanding` REAL NOT NULL, `credit_days` INTEGER NOT NULL, `additional_cust_attribs` TEXT, `is_customer_update` INTEGER NOT NULL, `exempted_customer_remark` TEXT, `customer_gst_type` TEXT, `mobile_1` TEXT, `mobile_2` TEXT, `mobile_3` TEXT, `area_code` INTEGER NOT NULL, `beat_code` INTEGER NOT NULL, `market_code` INTEGER NOT NULL, `shipping_name` TEXT, `shipping_door_no` TEXT, `shipping_pin_code` TEXT, `shipping_place` TEXT, `shipping_mobile` TEXT, `shipping_landmark` TEXT, `shipping_street` TEXT, `shipping_state_code` TEXT, `shipping_address` TEXT, `shipping_address_type` TEXT, `dl_no_1` TEXT, `cst` TEXT, `tin_no` TEXT, `state_short_name` TEXT, `tax_exemption_code` TEXT, `notes` TEXT, `city` TEXT, `zip` TEXT, `price_book_id` INTEGER NOT NULL, `shipping_state_short_name` TEXT, `place_of_supply` TEXT, `shipping_id` INTEGER NOT NULL, `place` TEXT, `county` TEXT, `taxId` TEXT, `taxExemptionId` TEXT, `taxAuthorityId` TEXT, `shippingCounty` TEXT, `loyalty_program_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `old_shipping_id` TEXT, `tax_rule_id` TEXT, `name_sec_lang` TEXT DEFAULT NULL, `address_1_sec_lang` TEXT DEFAULT NULL, `address_2_sec_lang` TEXT DEFAULT NULL, `additional_number` TEXT DEFAULT NULL, `additional_number_sec_lang` TEXT DEFAULT NULL, `place_sec_lang` TEXT DEFAULT NULL, `district` TEXT DEFAULT NULL, `district_sec_lang` TEXT DEFAULT NULL, `state_name` TEXT DEFAULT NULL, `state_name_sec_lang` TEXT DEFAULT NULL, `pin_code_sec_lang` TEXT DEFAULT NULL, `shipping_name_sec_lang` TEXT DEFAULT NULL, `shipping_address_sec_lang` TEXT DEFAULT NULL, `shipping_street_sec_lang` TEXT DEFAULT NULL, `shipping_additional_number` TEXT DEFAULT NULL, `shipping_additional_number_sec_lang` TEXT DEFAULT NULL, `shipping_place_sec_lang` TEXT DEFAULT NULL, `shipping_district` TEXT DEFAULT NULL, `shipping_district_sec_lang` TEXT DEFAULT NULL, `shipping_state_name` TEXT DEFAULT NULL, `shipping_state_name_sec_lang` TEXT DEFAULT NULL, `shipping_pin_code_sec_lang` TEXT DEFAULT NULL, `loyalty_points` REAL NOT NULL DEFAULT 0, `available_credits` REAL NOT NULL DEFAULT 0, `country` TEXT DEFAULT NULL, `country_code` TEXT DEFAULT NULL, `shipping_country_code` TEXT DEFAULT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_customers_sale_foreign_key` ON `sale_customers` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_customers_sale_return_foreign_key` ON `sale_customers` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_denominations` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `payment_id` INTEGER NOT NULL, `coupon_id` INTEGER NOT NULL, `value` REAL NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_denominations_sale_foreign_key` ON `sale_denominations` (`sale_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_ingredients` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `product_code` INTEGER NOT NULL, `ingredient_product_code` INTEGER NOT NULL, `description` TEXT, `quantity` REAL NOT NULL, `batch_no` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `row_number` INTEGER NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_ingredients_sale_foreign_key` ON `sale_ingredients` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_ingredients_sale_return_foreign_key` ON `sale_ingredients` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_loyalty_details` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `bill_no` INTEGER NOT NULL, `loyalty_code` INTEGER NOT NULL, `total_point` REAL NOT NULL, `redeemed_points` REAL NOT NULL, `total_amount` REAL NOT NULL, `redeemed_amount` REAL NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_loyalty_details_sale_foreign_key` ON `sale_loyalty_details` (`sale_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_matrix_details` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `category_1` INTEGER NOT NULL, `category_2` INTEGER NOT NULL, `category_3` INTEGER NOT NULL, `category_4` INTEGER NOT NULL, `category_5` INTEGER NOT NULL, `category_6` INTEGER NOT NULL, `category_7` INTEGER NOT NULL, `category_8` INTEGER NOT NULL, `category_9` INTEGER NOT NULL, `category_10` INTEGER NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_matrix_details_sale_foreign_key` ON `sale_matrix_details` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_matrix_details_sale_return_foreign_key` ON `sale_matrix_details` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_payments` (`auto_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `type` TEXT, `group_id` INTEGER NOT NULL, `processing_type` TEXT, `amount` REAL NOT NULL, `reference_id` TEXT, `txn_id` TEXT, `ledger_code` INTEGER NOT NULL, `approval_code` TEXT, `service_charge` REAL NOT NULL, `total_amount_given` REAL NOT NULL, `balance_given` REAL NOT NULL, `reference_date` INTEGER, `is_new_tender` INTEGER NOT NULL, `note` TEXT, `unique_payment_identifier` INTEGER NOT NULL, `exchange_rate` REAL NOT NULL, `currency_id` INTEGER NOT NULL, `currency_amount` REAL NOT NULL, `tran_date` TEXT, `loyalty_points_redeemed` REAL, `amount_per_point` REAL, `approval` TEXT DEFAULT NULL, `mapped_values` TEXT NOT NULL DEFAULT '{}', PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_payments_sale_foreign_key` ON `sale_payments` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_payments_sale_return_foreign_key` ON `sale_payments` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_product_taxes` (`auto_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `type` TEXT, `value` REAL NOT NULL, `amount` REAL NOT NULL, `goods_amount` REAL NOT NULL, `name` TEXT DEFAULT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_product_taxes_sale_foreign_key` ON `sale_product_taxes` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_product_taxes_sale_return_foreign_key` ON `sale_product_taxes` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_serial_details` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `a_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `serial_number` TEXT, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_serial_details_sale_foreign_key` ON `sale_serial_details` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_serial_details_sale_return_foreign_key` ON `sale_serial_details` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_taxes` (`auto_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `amount` REAL NOT NULL, `type` TEXT, `value` REAL NOT NULL, `tax_group_pk` INTEGER NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_taxes_sale_foreign_key` ON `sale_taxes` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_taxes_sale_return_foreign_key` ON `sale_taxes` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sales_return` (`client_uid` TEXT NOT NULL, `credit_note_id` INTEGER NOT NULL, `bill_no` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `adjusted_bill_no` TEXT NOT NULL, `register_name` TEXT NOT NULL, `register_id` TEXT NOT NULL, `return_no` INTEGER NOT NULL, `return_prefix` TEXT NOT NULL, `order_no` INTEGER NOT NULL, `sales_return_no` TEXT NOT NULL, `sales_return_prefix` TEXT NOT NULL, `bill_register_name` TEXT NOT NULL, `return_date` INTEGER NOT NULL, `return_date_with_time` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `division_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `customer_id` INTEGER NOT NULL, `total_amount` REAL NOT NULL, `is_gst_exempted` INTEGER NOT NULL, `sales_return_sequence_digits` INTEGER NOT NULL, `used_credits` REAL NOT NULL, `return_sequence_digits` INTEGER NOT NULL, `tax_type` TEXT, `total_tax_amount` REAL NOT NULL, `total_inclusive_tax_amount` REAL NOT NULL, `round_off_amount` REAL NOT NULL, `status` TEXT NOT NULL, `user_id` TEXT NOT NULL, `remarks` TEXT NOT NULL, `payment_amount` REAL NOT NULL, `total_refunds` REAL NOT NULL, `place_of_supply` TEXT NOT NULL, `total_products` INTEGER NOT NULL, `total_quantity` REAL NOT NULL, `total_display_quantity` REAL NOT NULL, `total_bill_discount_amount` REAL NOT NULL, `total_bill_discount_percentage` REAL NOT NULL, `total_item_discount_amount` REAL NOT NULL, `bill_type` TEXT NOT NULL, `config_details` TEXT NOT NULL, `rep_code` INTEGER NOT NULL, `manual_bill_no` TEXT NOT NULL, `manual_bill_date` TEXT NOT NULL, `manual_bill_amount` REAL NOT NULL, `invoice_no_with_prefix` TEXT NOT NULL, `invoice_date` TEXT NOT NULL, `total_invoice_amount` REAL NOT NULL, `return_type` TEXT NOT NULL, `device_id` TEXT NOT NULL, `bill_discount_mode` TEXT NOT NULL, `refund_reason` TEXT NOT NULL, `remaining_credits` REAL NOT NULL, `return_no_with_prefix` TEXT NOT NULL COLLATE NOCASE, `sales_return_no_with_prefix` TEXT NOT NULL, `sub_total_amount` REAL NOT NULL, `hasPreApproval` INTEGER NOT NULL DEFAULT 0, `balance` REAL NOT NULL DEFAULT 0, `terms` TEXT DEFAULT NULL, `notes` TEXT DEFAULT NULL, PRIMARY KEY(`client_uid`))",
            "CREATE INDEX IF NOT EXISTS `index_sales_return_return_no_with_prefix` ON `sales_return` (`return_no_with_prefix`)",
            "CREATE INDEX IF NOT EXISTS `index_sales_return_return_date` ON `sales_return` (`return_date`)",
            "CREATE INDEX IF NOT EXISTS `index_sales_return_return_no` ON `sales_return` (`return_no`)",
            "CREATE TABLE IF NOT EXISTS `invoice_summary` (`auto_id` TEXT NOT NULL, `id` REAL NOT NULL, `sale_return_foreign_key` TEXT, `invoice_id` INTEGER NOT NULL, `invoice_no_with_prefix` TEXT NOT NULL, `amount_credited` REAL NOT NULL, `pending_amount` REAL NOT NULL, `bill_date` TEXT NOT NULL, `payment_status` TEXT NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_invoice_summary_sale_return_foreign_key` ON `invoice_summary` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_credit_note_detail` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `date` INTEGER NOT NULL, `adjusted_amount` REAL NOT NULL, `total_available_credits` REAL NOT NULL, `credit_note_no` TEXT NOT NULL, `cn_pk` INTEGER NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_credit_note_detail_sale_foreign_key` ON `sale_credit_note_detail` (`sale_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `ItemTaxPreference` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `specification` TEXT NOT NULL, PRIMARY KEY(`id`, `itemId`))",
            "CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER NOT NULL, `registerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `invoiceSequence` INTEGER NOT NULL, `status` TEXT NOT NULL, `statusKey` TEXT, `registerName` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `openingCash` REAL NOT NULL, `salesAmount` REAL NOT NULL, `totalSalesValue` REAL NOT NULL, `totalOrdersValue` REAL NOT NULL, `cashIn` REAL NOT NULL, `cashOut` REAL NOT NULL, `actualCash` REAL NOT NULL, `expectedCash` REAL NOT NULL, `shortage` REAL NOT NULL, `syncTS` INTEGER NOT NULL, `isAutoMode` INTEGER NOT NULL, `salesCount` INTEGER NOT NULL, `ordersCount` INTEGER NOT NULL, `discountAmount` REAL NOT NULL, `discountCount` INTEGER NOT NULL, `refundAmount` REAL NOT NULL, `refundCount` INTEGER NOT NULL, `previousSessionClosure` REAL NOT NULL, `sessionNumber` TEXT NOT NULL, `cashRefunds` REAL NOT NULL, `totalRefunds` REAL NOT NULL, `orderTypeSummaries` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `SessionCashActivities` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `type` TEXT NOT NULL, `userName` TEXT NOT NULL, `remarks` TEXT NOT NULL, `amount` REAL NOT NULL, `clientUID` TEXT NOT NULL, `paymentId` INTEGER NOT NULL, `txnDateTime` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `sessionNumber` TEXT DEFAULT NULL, `approval` TEXT DEFAULT NULL, FOREIGN KEY(`sessionId`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_SessionCashActivities_sessionId` ON `SessionCashActivities` (`sessionId`)",
            "CREATE INDEX IF NOT EXISTS `index_SessionCashActivities_status` ON `SessionCashActivities` (`status`)",
            "CREATE TABLE IF NOT EXISTS `CashDenomination` (`id` INTEGER NOT NULL, `denominationName` TEXT NOT NULL, `type` TEXT NOT NULL, `denominationId` INTEGER NOT NULL, `denomination` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `SessionPaymentSummary` (`autoId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `sessionPaymentSummaryId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, PRIMARY KEY(`autoId`), FOREIGN KEY(`sessionPaymentSummaryId`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_SessionPaymentSummary_sessionPaymentSummaryId` ON `SessionPaymentSummary` (`sessionPaymentSummaryId`)",
            "CREATE TABLE IF NOT EXISTS `Salesman` (`userId` INTEGER NOT NULL, `repName` TEXT NOT NULL, `repCommision` REAL NOT NULL, `email` TEXT NOT NULL, `version` TEXT NOT NULL, `syncTime` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `companyId` INTEGER NOT NULL, `commissionType` TEXT NOT NULL, `syncTS` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE INDEX IF NOT EXISTS `index_Salesman_status` ON `Salesman` (`status`)",
            "CREATE TABLE IF NOT EXISTS `PrintProfileDetail` (`profileCode` INTEGER NOT NULL, `profileName` TEXT NOT NULL, `formName` TEXT NOT NULL, `printPageHeader` TEXT NOT NULL, `profileType` TEXT NOT NULL, `paperWidth` REAL NOT NULL, `paperHeight` REAL NOT NULL, `headerWidth` REAL NOT NULL, `pageHeaderHeightTop` REAL NOT NULL, `pageHeaderHeight` REAL NOT NULL, `headerHeightTop` REAL NOT NULL, `headerHeight` REAL NOT NULL, `detailHeightTop` REAL NOT NULL, `detailHeight` REAL NOT NULL, `footerHeightTop` REAL NOT NULL, `footerHeight` REAL NOT NULL, `taxSummaryTop` REAL NOT NULL, `taxSummaryHeight` REAL NOT NULL, `taxSummaryWidth` REAL NOT NULL, `taxSummaryLeft` REAL NOT NULL, `syncTS` INTEGER NOT NULL, `pageFooterHeightTop` REAL NOT NULL, `pageFooterHeight` REAL NOT NULL, `showPageHeader` INTEGER NOT NULL, `showHeader` INTEGER NOT NULL, `showPageFooter` INTEGER NOT NULL, `showFooter` INTEGER NOT NULL, `eachRowDetailHeight` REAL NOT NULL, `isLocalLanguageEnabled` INTEGER NOT NULL, `numberOfCopies` INTEGER NOT NULL, `isMultiProfilePrint` INTEGER NOT NULL, `profileCodes` TEXT NOT NULL, `isValueBasedPrint` INTEGER NOT NULL, `isGoBillSupported` INTEGER NOT NULL, `importedDate` TEXT NOT NULL, `isItemGroupingEnabled` INTEGER NOT NULL, `currencyName` TEXT NOT NULL, `currencyUnitName` TEXT NOT NULL, `profileLangType` INTEGER NOT NULL, PRIMARY KEY(`profileCode`))",
            "CREATE TABLE IF NOT EXISTS `PrintFieldDetail` (`id` INTEGER NOT NULL, `colName` TEXT NOT NULL, `colType` TEXT NOT NULL, `controlWidth` REAL NOT NULL, `fontSize` INTEGER NOT NULL, `fontName` TEXT NOT NULL, `xPosition` REAL NOT NULL, `yPosition` REAL NOT NULL, `fieldPosition` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `lineFormat` TEXT NOT NULL, `syncTS` INTEGER NOT NULL, `boxHeight` REAL, `boxWidth` REAL, `hideBasedOnFieldId` INTEGER NOT NULL, `fieldWidth` REAL NOT NULL, `textAlignment` TEXT NOT NULL, `textBold` INTEGER NOT NULL, `textItalic` INTEGER NOT NULL, `textUnderLine` INTEGER NOT NULL, `fontColor` TEXT NOT NULL, `controlHeight` REAL NOT NULL, `pageAlignment` TEXT NOT NULL, `shouldPrint` INTEGER NOT NULL, `isBarcodePrint` INTEGER NOT NULL, `isBarcodeTextVisible` INTEGER NOT NULL, `barcodeTextAlignment` TEXT, `barcodeTextFontName` TEXT, `barcodeTextFontSize` INTEGER, `barcodeType` TEXT, `barcodeBackgroundColor` TEXT, `barcodeForegroundColor` TEXT, `barcodeBackgroundStyle` TEXT, `barcodeHeight` REAL, `barcodeWidth` REAL, `barcodeStretch` TEXT, `wideNarrowRatio` TEXT, `barcodeOrientation` TEXT, `barcodeBorder` TEXT, `barcodeQuietZone` TEXT, `imageObject` TEXT NOT NULL, `unicodeColName` TEXT NOT NULL, `borderWidth` REAL NOT NULL, `borderStyle` TEXT NOT NULL, `fillStyle` INTEGER NOT NULL, `fillColor` TEXT, `borderColor` TEXT, `textWordWrap` INTEGER NOT NULL, `isGoBillSupported` INTEGER NOT NULL, `numberFormat` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Register` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `invoiceSequence` INTEGER NOT NULL, `orderSequence` INTEGER NOT NULL, `invoiceSequenceDigits` INTEGER NOT NULL, `orderSequenceDigits` INTEGER NOT NULL, `registerKey` TEXT NOT NULL, `addonType` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `locationCodes` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `divisionId` INTEGER NOT NULL, `cashierId` INTEGER NOT NULL, `isShiftOpen` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Configuration` (`id` INTEGER NOT NULL, `name` TEXT, `tagId` TEXT, `groupId` INTEGER NOT NULL, `groupName` TEXT, `syncTS` INTEGER NOT NULL, `type` TEXT NOT NULL, `configValue` TEXT, `lov` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `userConfiguration` (`id` INTEGER NOT NULL, `name` TEXT, `tagId` TEXT, `groupId` INTEGER NOT NULL, `groupName` TEXT, `syncTS` INTEGER NOT NULL, `type` TEXT NOT NULL, `configValue` TEXT, `lov` TEXT NOT NULL, `userId` INTEGER NOT NULL, `passwordRequired` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Payment` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `vendorCode` INTEGER NOT NULL, `vendorName` TEXT, `status` TEXT, `priority` INTEGER NOT NULL, `ledgerCode` INTEGER NOT NULL, `imageUrl` TEXT, `isFavorite` INTEGER NOT NULL, `allowExcess` INTEGER NOT NULL, `openCashDrawer` INTEGER NOT NULL, `showCouponList` INTEGER NOT NULL, `allowDenominations` INTEGER NOT NULL, `ledgerSelectionRequired` INTEGER, `showPosDenominations` INTEGER, `isTrac` INTEGER, `serviceChargeApplicable` INTEGER NOT NULL, `multiCurrencyId` INTEGER NOT NULL, `customerMandatory` INTEGER, `displayOrder` INTEGER NOT NULL, `processingType` TEXT, `paymentProvider` TEXT, `isExpressCheckout` INTEGER, `paymentSyncMode` TEXT NOT NULL DEFAULT 'async', `isCancellationApplicable` INTEGER NOT NULL DEFAULT 1, `txnStatusStartSec` INTEGER DEFAULT NULL, `txnStatusPollIntervalSec` INTEGER DEFAULT NULL, `showTxnCompleteAfterSec` INTEGER DEFAULT NULL, `txnInitiateTimeoutSec` INTEGER DEFAULT NULL, `useNewApi` INTEGER NOT NULL DEFAULT 0, `isForceCancelEnabled` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `SupportedAddOn` (`productCode` INTEGER NOT NULL, `vendorCode` INTEGER NOT NULL, PRIMARY KEY(`productCode`))",
            "CREATE TABLE IF NOT EXISTS `PaymentGroup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `syncTs` INTEGER NOT NULL, `invoicePrefix` TEXT, `orderPrefix` TEXT, `processingType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `UserMenu` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tag` TEXT NOT NULL, `value` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `IncrementalChange` (`id` TEXT NOT NULL, `key` INTEGER NOT NULL, `apiEndPoint` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `UiLayout` (`id` INTEGER NOT NULL, `name` TEXT, `widthRatio` REAL NOT NULL, `heightRatio` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `layout_fields` (`id` INTEGER NOT NULL, `uiLayoutForeignKey` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `name` TEXT, `field` TEXT, `columnName` TEXT, `fieldType` TEXT, `position` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `widthRatio` REAL NOT NULL, `status` TEXT, `isSegment` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`uiLayoutForeignKey`) REFERENCES `UiLayout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_layout_fields_uiLayoutForeignKey` ON `layout_fields` (`uiLayoutForeignKey`)",
            "CREATE INDEX IF NOT EXISTS `index_layout_fields_name` ON `layout_fields` (`name`)",
            "CREATE INDEX IF NOT EXISTS `index_layout_fields_position` ON `layout_fields` (`position`)",
            "CREATE INDEX IF NOT EXISTS `index_layout_fields_status` ON `layout_fields` (`status`)",
            "CREATE TABLE IF NOT EXISTS `DeliveryType` (`id` INTEGER NOT NULL, `deliveryType` TEXT NOT NULL, `status` TEXT NOT NULL, `syncTS` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Tax` (`id` INTEGER NOT NULL, `name` TEXT, `value` REAL NOT NULL, `type` TEXT, `status` TEXT, `formulaId` INTEGER NOT NULL, `percentage` REAL NOT NULL, `groupId` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isExempted` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL DEFAULT 0, `startDate` TEXT NOT NULL DEFAULT '', `endDate` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TaxGroup` (`id` INTEGER NOT NULL, `name` TEXT, `value` REAL NOT NULL, `groupId` INTEGER NOT NULL, `type` TEXT, `isCompoundTax` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `groupId`))",
            "CREATE TABLE IF NOT EXISTS `StateList` (`code` INTEGER NOT NULL, `name` TEXT, `shortName` TEXT, `unionTerritory` INTEGER NOT NULL, PRIMARY KEY(`code`))",
            "CREATE TABLE IF NOT EXISTS `PaymentTerminal` (`primaryKey` INTEGER NOT NULL, `id` INTEGER NOT NULL, `paymentProvider` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `tid` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))",
            "CREATE TABLE IF NOT EXISTS `ProductInformation` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ProductInformationField` (`productInfoForeignKey` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `field` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `sourceObject` TEXT, `position` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`productInfoForeignKey`, `id`))",
            "CREATE TABLE IF NOT EXISTS `HideOn` (`primaryKeyId` INTEGER NOT NULL DEFAULT 0, `hideOnForeignKey` INTEGER NOT NULL, `field` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`primaryKeyId`, `hideOnForeignKey`))",
            "CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `mobile` TEXT NOT NULL, `currencySymbol` TEXT NOT NULL, `address` TEXT NOT NULL, `countryName` TEXT NOT NULL, `state` TEXT NOT NULL, `stateCode` INTEGER NOT NULL, `city` TEXT NOT NULL, `pin` TEXT NOT NULL, `taxId` TEXT NOT NULL, `cstNo` TEXT NOT NULL, `gstNo` TEXT NOT NULL, `localLang` TEXT NOT NULL, `calamityCessStartDate` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `billPrefix` TEXT NOT NULL, `isUTGST` INTEGER NOT NULL, `gstRegType` TEXT NOT NULL, `email` TEXT NOT NULL, `logoData` TEXT NOT NULL, `website` TEXT NOT NULL, `unicodeCompanyName` TEXT NOT NULL, `dealerCode` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `reason` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `reasonCode` INTEGER NOT NULL, `displayName` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '', `isDefault` INTEGER NOT NULL DEFAULT 0, `needInputFromUser` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `CustomSubsectionsAndFieldModel` (`subsectionId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `subsectionType` INTEGER NOT NULL, `subsectionName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `order` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`subsectionId`))",
            "CREATE TABLE IF NOT EXISTS `approvers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `role` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_approvers_status` ON `approvers` (`status`)",
            "CREATE TABLE IF NOT EXISTS `search_hierarchies` (`id` INTEGER NOT NULL, `module_name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_search_hierarchies_module_name` ON `search_hierarchies` (`module_name`)",
            "CREATE INDEX IF NOT EXISTS `index_search_hierarchies_type` ON `search_hierarchies` (`type`)",
            "CREATE TABLE IF NOT EXISTS `search_hierarchy_fields` (`autoId` TEXT NOT NULL, `hierarchy_id` INTEGER NOT NULL, `field_id` INTEGER NOT NULL, `field_name` TEXT NOT NULL, `api_name` TEXT NOT NULL, `is_custom_field` INTEGER NOT NULL, `order` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`autoId`), FOREIGN KEY(`hierarchy_id`) REFERENCES `search_hierarchies`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `Kitchens` (`id` TEXT NOT NULL, `kitchenName` TEXT NOT NULL, `mappedItemCount` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `mappedCategoryCount` INTEGER NOT NULL, `excludedItemCount` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `MappingDetails` (`id` TEXT NOT NULL, `resourceType` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `status` TEXT NOT NULL, `kitchenId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`kitchenId`) REFERENCES `Kitchens`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `Printer` (`id` TEXT NOT NULL, `printerName` TEXT NOT NULL, `printerType` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `connectionStatus` TEXT NOT NULL, `isKitchenPrinter` INTEGER NOT NULL, `resetPrinter` INTEGER NOT NULL, `clearBuffer` INTEGER NOT NULL, `ipAddress` TEXT NOT NULL, `usbDeviceId` TEXT NOT NULL, `macAddress` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `units` (`unitId` INTEGER NOT NULL, `unit` TEXT NOT NULL, `uqc` TEXT, `quantityDecimalPlace` INTEGER, PRIMARY KEY(`unitId`))",
            "CREATE TABLE IF NOT EXISTS `unit_conversions` (`conversionId` INTEGER NOT NULL, `sourceUnitId` INTEGER NOT NULL, `targetUnitId` INTEGER NOT NULL, `conversionRate` REAL NOT NULL, PRIMARY KEY(`conversionId`), FOREIGN KEY(`sourceUnitId`) REFERENCES `units`(`unitId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `StagedChange` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_StagedChange_tag` ON `StagedChange` (`tag`)",
            "CREATE TABLE IF NOT EXISTS `DeliveryAddress` (`id` INTEGER NOT NULL, `customerId` INTEGER NOT NULL DEFAULT 0, `shippingName` TEXT NOT NULL DEFAULT '', `shippingNameSecLang` TEXT NOT NULL DEFAULT '', `address` TEXT NOT NULL DEFAULT '', `addressSecLang` TEXT NOT NULL DEFAULT '', `street` TEXT NOT NULL DEFAULT '', `streetSecLang` TEXT NOT NULL DEFAULT '', `additionalNumber` TEXT NOT NULL DEFAULT '', `additionalNumberSecLang` TEXT NOT NULL DEFAULT '', `place` TEXT NOT NULL DEFAULT '', `placeSecLang` TEXT NOT NULL DEFAULT '', `district` TEXT NOT NULL DEFAULT '', `districtSecLang` TEXT NOT NULL DEFAULT '', `stateName` TEXT NOT NULL DEFAULT '', `stateNameSecLang` TEXT NOT NULL DEFAULT '', `pinCode` TEXT NOT NULL DEFAULT '', `pincodeSecLang` TEXT NOT NULL DEFAULT '', `doorNo` TEXT NOT NULL DEFAULT '', `landMark` TEXT NOT NULL DEFAULT '', `mobile` TEXT NOT NULL DEFAULT '', `email` TEXT NOT NULL DEFAULT '', `stateCode` TEXT NOT NULL DEFAULT '', `stateShortName` TEXT NOT NULL DEFAULT '', `county` TEXT NOT NULL DEFAULT '', `countryCode` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '', `placeOfSupply` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `LocationDetail` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL DEFAULT '', `nameSecLang` TEXT NOT NULL DEFAULT '', `address1` TEXT NOT NULL DEFAULT '', `address1SecLang` TEXT NOT NULL DEFAULT '', `address2` TEXT NOT NULL DEFAULT '', `address2SecLang` TEXT NOT NULL DEFAULT '', `additionalNumber` TEXT NOT NULL DEFAULT '', `additionalNumberSecLang` TEXT NOT NULL DEFAULT '', `district` TEXT NOT NULL DEFAULT '', `districtSecLang` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `citySecLang` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT '', `stateSecLang` TEXT NOT NULL DEFAULT '', `pin` TEXT NOT NULL DEFAULT '', `pinSecLang` TEXT NOT NULL DEFAULT '', `mobile` TEXT NOT NULL DEFAULT '', `email` TEXT NOT NULL DEFAULT '', `stateCode` INTEGER NOT NULL DEFAULT 0, `countryName` TEXT NOT NULL DEFAULT '', `logoUrl` TEXT NOT NULL DEFAULT '', `logoData` TEXT NOT NULL DEFAULT '', `gstNo` TEXT NOT NULL DEFAULT '', `isUTGST` INTEGER NOT NULL DEFAULT 0, `website` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Organization` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL DEFAULT '', `nameSecLang` TEXT NOT NULL DEFAULT '', `address1` TEXT NOT NULL DEFAULT '', `address1SecLang` TEXT NOT NULL DEFAULT '', `address2` TEXT NOT NULL DEFAULT '', `address2SecLang` TEXT NOT NULL DEFAULT '', `additionalNumber` TEXT NOT NULL DEFAULT '', `additionalNumberSecLang` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `citySecLang` TEXT NOT NULL DEFAULT '', `district` TEXT NOT NULL DEFAULT '', `districtSecLang` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT '', `stateSecLang` TEXT NOT NULL DEFAULT '', `pin` TEXT NOT NULL DEFAULT '', `pinSecLang` TEXT NOT NULL DEFAULT '', `mobile` TEXT NOT NULL DEFAULT '', `email` TEXT NOT NULL DEFAULT '', `financialYearStart` TEXT NOT NULL DEFAULT '', `financialYearEnd` TEXT NOT NULL DEFAULT '', `currencySymbol` TEXT NOT NULL DEFAULT '', `countryName` TEXT NOT NULL, `stateCode` INTEGER NOT NULL DEFAULT 0, `fax` TEXT NOT NULL DEFAULT '', `companyId` TEXT NOT NULL DEFAULT '', `taxId` TEXT NOT NULL DEFAULT '', `web` TEXT NOT NULL DEFAULT '', `cstNo` TEXT NOT NULL DEFAULT '', `drugNo` TEXT NOT NULL DEFAULT '', `addDrugNo` TEXT NOT NULL DEFAULT '', `billPrintMsg` TEXT NOT NULL DEFAULT '', `addBillPrintMsg` TEXT NOT NULL DEFAULT '', `narration` TEXT NOT NULL DEFAULT '', `addNarration` TEXT NOT NULL DEFAULT '', `cinNo` TEXT NOT NULL DEFAULT '', `taxType` TEXT NOT NULL DEFAULT '', `verticalName` TEXT NOT NULL DEFAULT '', `verticalId` INTEGER NOT NULL DEFAULT 0, `calamityCessStartDate` TEXT NOT NULL DEFAULT '', `logoUrl` TEXT NOT NULL DEFAULT '', `billPrefix` TEXT NOT NULL DEFAULT '', `secondaryGstNo` TEXT NOT NULL DEFAULT '', `logoData` TEXT NOT NULL DEFAULT '', `gstNo` TEXT NOT NULL DEFAULT '', `dateFormat` TEXT NOT NULL DEFAULT 'MMM dd, yyyy', `planName` TEXT NOT NULL DEFAULT '', `isInvoiceRestricted` INTEGER NOT NULL, `isDesignatedZone` INTEGER NOT NULL DEFAULT 0, `countryCode` TEXT NOT NULL DEFAULT '', `gstRegType` TEXT NOT NULL DEFAULT '', `isUTGST` INTEGER NOT NULL DEFAULT 0, `vertical` TEXT NOT NULL DEFAULT '', `currencyFormat` TEXT NOT NULL DEFAULT '', `currencyPrecision` INTEGER DEFAULT NULL, `currencyCode` TEXT NOT NULL DEFAULT '', `website` TEXT DEFAULT NULL, `editionName` TEXT NOT NULL DEFAULT '', `editionCode` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BusinessFormulas` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `script` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `syncTS` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PrintTemplateDetails` (`template_id` INTEGER NOT NULL, `template_name` TEXT NOT NULL, `status` TEXT NOT NULL, `template_type` TEXT NOT NULL, `template_details` TEXT NOT NULL, `size` TEXT NOT NULL, `additional_info` TEXT DEFAULT NULL, PRIMARY KEY(`template_id`))",
            "CREATE TABLE IF NOT EXISTS `PrintTemplateImages` (`meta_id` TEXT NOT NULL, `base64_image_object` TEXT, `image_url` TEXT, `is_org_logo` INTEGER NOT NULL, PRIMARY KEY(`meta_id`))",
            "CREATE TABLE IF NOT EXISTS `PrintTemplateDetailMeta` (`id` INTEGER NOT NULL, `template_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `destination` TEXT NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`template_id`) REFERENCES `PrintTemplateDetails`(`template_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `PrintTemplateMetaConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` TEXT NOT NULL, `value` TEXT NOT NULL, `key` TEXT NOT NULL, FOREIGN KEY(`meta_id`) REFERENCES `PrintTemplateDetailMeta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `PrintTemplateFieldMeta` (`id` INTEGER NOT NULL, `transaction_type` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `entity_name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `PrintTemplateField` (`series_id` TEXT NOT NULL, `transaction_id` INTEGER NOT NULL, `template_variable` TEXT NOT NULL, `parent_entity_name` TEXT, `entity_name` TEXT, `group_based_on` TEXT, `status` TEXT NOT NULL, `is_custom_field` INTEGER NOT NULL, `order` INTEGER, `is_iterable` INTEGER, `is_ignore_empty` INTEGER NOT NULL, `rule` TEXT, PRIMARY KEY(`series_id`), FOREIGN KEY(`transaction_id`) REFERENCES `PrintTemplateFieldMeta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `attributes` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`), FOREIGN KEY(`group_id`) REFERENCES `item_groups`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `options` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `attribute_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`), FOREIGN KEY(`attribute_id`, `group_id`) REFERENCES `attributes`(`id`, `group_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_options_attribute_id` ON `options` (`attribute_id`)",
            "CREATE TABLE IF NOT EXISTS `product_attributes` (`attribute_id` TEXT NOT NULL, `product_id` INTEGER NOT NULL, `attribute_option_id` TEXT NOT NULL, PRIMARY KEY(`attribute_id`, `product_id`), FOREIGN KEY(`product_id`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `Modifiers` (`id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `store_id` TEXT NOT NULL, `name` TEXT NOT NULL, `selectionType` TEXT NOT NULL, `min_selection` INTEGER NOT NULL, `max_selection` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `applyMode` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `OrderType` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `service_mode` INTEGER NOT NULL, `service_mode_formatted` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `status_formatted` TEXT NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Profile` (`profile_id` INTEGER NOT NULL, `all_entity_selected` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))",
            "CREATE TABLE IF NOT EXISTS `ProfileEntity` (`id` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`profileId`) REFERENCES `Profile`(`profile_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_ProfileEntity_profileId_entity_id_type_status` ON `ProfileEntity` (`profileId`, `entity_id`, `type`, `status`)",
            "CREATE TABLE IF NOT EXISTS `sale_sku_details` (`auto_id` TEXT NOT NULL, `sale_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `sku_id` INTEGER NOT NULL, `sku_no` TEXT NOT NULL, `price` REAL, `mrp` REAL, `quantity` REAL NOT NULL, `expiry_date` TEXT NOT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_sku_details_sale_foreign_key` ON `sale_sku_details` (`sale_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `sale_products` (`auto_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `sale_foreign_key` TEXT, `sale_return_foreign_key` TEXT, `row_no` INTEGER NOT NULL, `name` TEXT, `name_sec_lang` TEXT, `type` TEXT, `preparation_status` TEXT, `vertical_type` INTEGER NOT NULL, `supplier_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `warehouse_id` INTEGER NOT NULL, `sku_no` TEXT, `price` REAL NOT NULL, `original_price` REAL NOT NULL, `mrp` REAL, `quantity` REAL NOT NULL, `bill_ref_row_no` INTEGER NOT NULL, `amount` REAL NOT NULL, `tax_amount` REAL NOT NULL, `tax_id` INTEGER NOT NULL, `item_discount_percentage` REAL NOT NULL, `item_discount_amount` REAL NOT NULL, `bill_discount_percentage` REAL NOT NULL, `bill_discount_amount` REAL NOT NULL, `sale_abatement_percentage` REAL NOT NULL, `gst_calculation_based_on` TEXT, `is_inclusive_tax` TEXT, `remark` TEXT, `price_level_id` INTEGER NOT NULL, `price_picked_from` INTEGER NOT NULL, `iu` INTEGER NOT NULL, `expiry_date` TEXT, `ord_row_ref_no` INTEGER NOT NULL, `conversion_id` INTEGER NOT NULL, `conversion_name` TEXT, `dividend` REAL NOT NULL, `divisor` REAL NOT NULL, `conversion_factor` REAL NOT NULL, `conversion_volume` REAL NOT NULL, `conversion_quantity` REAL NOT NULL, `conversion_rate` REAL NOT NULL, `is_free` INTEGER NOT NULL, `rep_code` INTEGER NOT NULL, `rep_commision` REAL, `meter_details` TEXT, `meters` REAL, `open_item_remark` TEXT, `item_discount_mode` TEXT, `brand_name` TEXT, `offer_item_discount_amount` REAL NOT NULL, `offer_item_discount_percent` REAL NOT NULL, `offer_bill_discount_amount` REAL NOT NULL, `offer_bill_discount_percent` REAL NOT NULL, `offer_code` INTEGER NOT NULL, `offer_item_slno` REAL NOT NULL, `sku_id` INTEGER NOT NULL, `exempted_item_remark` TEXT, `sub_total` REAL NOT NULL, `price_without_tax` REAL NOT NULL, `parent_code` REAL NOT NULL, `child_item_conversion` REAL NOT NULL, `parent_item_conversion` REAL NOT NULL, `unique_barcode_id` INTEGER NOT NULL, `order_item_id` INTEGER NOT NULL, `ean_code` TEXT, `is_gst_exempted` INTEGER NOT NULL, `product_tax_type` TEXT, `taxExemptionId` TEXT, `lineItemTotal` REAL NOT NULL, `manufactured_date` TEXT, `external_batch_number` TEXT, `batch_id` TEXT, `order_ref_row_no` TEXT, `tax_rule_id` INTEGER, `kitchenIds` TEXT NOT NULL, `approvals` TEXT, `modifiers` TEXT, `base_unit_id` INTEGER NOT NULL DEFAULT 0, `pack` TEXT, `alias_name` TEXT, `item_tax_percentage` REAL, `hsn_code` TEXT, `item_total` REAL, `voidedItems` TEXT DEFAULT NULL, `mappedItems` TEXT DEFAULT NULL, PRIMARY KEY(`auto_id`), FOREIGN KEY(`sale_foreign_key`) REFERENCES `sales`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`sale_return_foreign_key`) REFERENCES `sales_return`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_sale_products_sale_foreign_key` ON `sale_products` (`sale_foreign_key`)",
            "CREATE INDEX IF NOT EXISTS `index_sale_products_sale_return_foreign_key` ON `sale_products` (`sale_return_foreign_key`)",
            "CREATE TABLE IF NOT EXISTS `tax_treatment` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `registeredTreatment` INTEGER NOT NULL, `posSupported` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `workflows` (`workflow_id` INTEGER NOT NULL, `workflow_type_int` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `priority` INTEGER NOT NULL, `status` TEXT NOT NULL, `workflow_type` TEXT NOT NULL, `has_warning` INTEGER NOT NULL, PRIMARY KEY(`workflow_id`))",
            "CREATE TABLE IF NOT EXISTS `workflow_condition_groups` (`condition_id` INTEGER NOT NULL, `workflow_id` INTEGER NOT NULL, `condition_type` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `parent_condition_id` INTEGER, PRIMARY KEY(`condition_id`))",
            "CREATE TABLE IF NOT EXISTS `workflow_rules` (`rule_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `workflow_id` INTEGER NOT NULL, `rule_key` TEXT NOT NULL, `operator` TEXT NOT NULL, `status` TEXT NOT NULL, `execution_type` TEXT NOT NULL, `is_offline_supported` INTEGER NOT NULL, `is_custom_field` INTEGER NOT NULL, `api_name` TEXT NOT NULL, `column_name` TEXT NOT NULL, `val_data_type` TEXT, `val_value` TEXT, `val_end_value` TEXT, `val_value_type` TEXT, PRIMARY KEY(`rule_id`))",
            "CREATE TABLE IF NOT EXISTS `workflow_condition_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value_id` INTEGER NOT NULL, `rule_id` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `is_included` INTEGER NOT NULL, `status` TEXT NOT NULL, `parent_entity_id` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `workflow_actions` (`action_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `action_key` TEXT NOT NULL, `status` TEXT NOT NULL, `val_tax_preference` TEXT, `val_value` TEXT, PRIMARY KEY(`action_id`))",
            "CREATE TABLE IF NOT EXISTS `workflow_action_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_id` INTEGER NOT NULL, `tax_preference` TEXT NOT NULL, `value` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `payment_meta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gateway` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `requestHeader` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `response` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_payment_meta_gateway` ON `payment_meta` (`gateway`)",
            "CREATE TABLE IF NOT EXISTS `CustomFormSubSectionField` (`id` TEXT NOT NULL, `parentEntityId` INTEGER NOT NULL, `fieldId` INTEGER NOT NULL, `fieldName` TEXT, `apiNameForLoad` TEXT, `displayName` TEXT, `dataType` TEXT, `fieldType` TEXT, `regex` TEXT, `order` INTEGER NOT NULL, `inputType` TEXT, `isMandatory` INTEGER, `helpText` TEXT, `visibility` INTEGER NOT NULL, `defaultValue` TEXT, `valuesFetchAPI` TEXT, `maxLength` INTEGER NOT NULL, `isUnique` TEXT, `selectionLimit` INTEGER, `isCustomField` INTEGER NOT NULL, `copyFromFieldWhenHidden` TEXT, `errorMessages` TEXT, `onChange` TEXT, `values` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `RegisterConfiguration` (`id` INTEGER NOT NULL, `name` TEXT, `tagId` TEXT, `groupId` INTEGER NOT NULL, `groupName` TEXT, `syncTS` INTEGER NOT NULL, `type` TEXT NOT NULL, `configValue` TEXT, `lov` TEXT, `registerId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_RegisterConfiguration_tagId` ON `RegisterConfiguration` (`tagId`)",
            "CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `displayOrder` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL, `imageUrl` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_Category_status_displayOrder` ON `Category` (`status`, `displayOrder`)",
            "CREATE TABLE IF NOT EXISTS `CommittedStock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skuId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `cartItemKey` TEXT, `parentCartItemKey` TEXT, `clientUUID` TEXT, `serialId` INTEGER, `cartStockQuantity` REAL NOT NULL, `price` REAL, `mrp` REAL, `cost` REAL NOT NULL, `purchaseDate` TEXT, `skuNo` TEXT, `status` TEXT, `expiresAt` TEXT, `barCodeVal` TEXT, `eanCode` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_CommittedStock_skuId` ON `CommittedStock` (`skuId`)",
            "CREATE INDEX IF NOT EXISTS `index_CommittedStock_itemId` ON `CommittedStock` (`itemId`)",
            "CREATE INDEX IF NOT EXISTS `index_CommittedStock_parentCartItemKey` ON `CommittedStock` (`parentCartItemKey`)",
            "CREATE INDEX IF NOT EXISTS `index_CommittedStock_clientUUID` ON `CommittedStock` (`clientUUID`)",
            "CREATE INDEX IF NOT EXISTS `idx_committedstock_item_quantity` ON `CommittedStock` (`itemId`, `cartStockQuantity`)",
            "CREATE TABLE IF NOT EXISTS `EanCodeDetail` (`id` INTEGER NOT NULL, `barCode` TEXT, `price` REAL NOT NULL, `itemId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_EanCodeDetail_itemId` ON `EanCodeDetail` (`itemId`)",
            "CREATE INDEX IF NOT EXISTS `index_EanCodeDetail_barCode` ON `EanCodeDetail` (`barCode`)",
            "CREATE INDEX IF NOT EXISTS `index_EanCodeDetail_itemId_id` ON `EanCodeDetail` (`itemId`, `id`)",
            "CREATE TABLE IF NOT EXISTS `serialNumberDetails` (`aId` INTEGER NOT NULL, `serialNo1` TEXT, `serialNo2` TEXT, `serialNo3` TEXT, `serialNo4` TEXT, `serialNo5` TEXT, `locationId` INTEGER NOT NULL, `locationName` TEXT, `price` REAL NOT NULL, `used` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `skuId` INTEGER, PRIMARY KEY(`aId`, `itemId`))",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_itemId` ON `serialNumberDetails` (`itemId`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_itemId_aId` ON `serialNumberDetails` (`itemId`, `aId`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo1` ON `serialNumberDetails` (`serialNo1`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo1_isAvailable_used_itemId_locationId` ON `serialNumberDetails` (`serialNo1`, `isAvailable`, `used`, `itemId`, `locationId`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo2` ON `serialNumberDetails` (`serialNo2`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo3` ON `serialNumberDetails` (`serialNo3`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo4` ON `serialNumberDetails` (`serialNo4`)",
            "CREATE INDEX IF NOT EXISTS `index_serialNumberDetails_serialNo5` ON `serialNumberDetails` (`serialNo5`)",
            "CREATE TABLE IF NOT EXISTS `skuDetails` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `stockQuantity` REAL NOT NULL, `locationId` INTEGER NOT NULL, `locationName` TEXT, `price` REAL, `mrp` REAL, `cost` REAL NOT NULL, `batchId` TEXT, `minSellingPrice` REAL NOT NULL, `skuNo` TEXT, `barCode` TEXT, `supplierName` TEXT, `supplierId` INTEGER NOT NULL, `expiresAt` TEXT, `costWithoutTax` REAL NOT NULL, `purchaseDate` TEXT, `IU` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, `packedDate` TEXT, `manufacturerBatch` TEXT, `category1` INTEGER NOT NULL, `category2` INTEGER NOT NULL, `category3` INTEGER NOT NULL, `category4` INTEGER NOT NULL, `category5` INTEGER NOT NULL, `category6` INTEGER NOT NULL, `category7` INTEGER NOT NULL, `category8` INTEGER NOT NULL, `category9` INTEGER NOT NULL, `category10` INTEGER NOT NULL, `status` TEXT COLLATE NOCASE, `isUntrackedSku` INTEGER, `invoicedPreparationStock` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `itemId`))",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_status` ON `skuDetails` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_barCode` ON `skuDetails` (`barCode`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_category1` ON `skuDetails` (`category1`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId` ON `skuDetails` (`itemId`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_id` ON `skuDetails` (`itemId`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_stockQuantity` ON `skuDetails` (`itemId`, `stockQuantity`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_skuNo` ON `skuDetails` (`itemId`, `skuNo`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_price` ON `skuDetails` (`itemId`, `price`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_batchId` ON `skuDetails` (`itemId`, `batchId`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_locationId_price` ON `skuDetails` (`itemId`, `locationId`, `price`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_locationId_id` ON `skuDetails` (`itemId`, `locationId`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_status_price` ON `skuDetails` (`itemId` ASC, `status` ASC, `price` DESC)",
            "CREATE INDEX IF NOT EXISTS `index_skuDetails_itemId_status_purchaseDate_id` ON `skuDetails` (`itemId` ASC, `status` ASC, `purchaseDate` DESC, `id` DESC)",
            "CREATE TABLE IF NOT EXISTS `EmbeddedBarcode` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `length` INTEGER NOT NULL, `status` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_EmbeddedBarcode_length` ON `EmbeddedBarcode` (`length`)",
            "CREATE INDEX IF NOT EXISTS `index_EmbeddedBarcode_status` ON `EmbeddedBarcode` (`status`)",
            "CREATE TABLE IF NOT EXISTS `BarcodeFields` (`id` INTEGER NOT NULL, `embedded_barcode_id` INTEGER NOT NULL, `barcode_profile_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `name` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `precision` INTEGER NOT NULL, `value` TEXT NOT NULL, `field_type` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_BarcodeFields_embedded_barcode_id` ON `BarcodeFields` (`embedded_barcode_id`)",
            "CREATE INDEX IF NOT EXISTS `index_BarcodeFields_start_at` ON `BarcodeFields` (`start_at`)",
            "CREATE INDEX IF NOT EXISTS `index_BarcodeFields_end_at` ON `BarcodeFields` (`end_at`)",
            "CREATE INDEX IF NOT EXISTS `index_BarcodeFields_value` ON `BarcodeFields` (`value`)",
            "CREATE INDEX IF NOT EXISTS `index_BarcodeFields_field_type` ON `BarcodeFields` (`field_type`)",
            "CREATE TABLE IF NOT EXISTS `PriceLevel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `syncTS` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevel_name` ON `PriceLevel` (`name`)",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevel_type` ON `PriceLevel` (`type`)",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevel_status` ON `PriceLevel` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevel_status_name` ON `PriceLevel` (`status` ASC, `name` ASC)",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevel_id_status_type` ON `PriceLevel` (`id`, `status`, `type`)",
            "CREATE TABLE IF NOT EXISTS `PriceLevelDetail` (`compositeKey` TEXT NOT NULL, `id` INTEGER NOT NULL, `priceLevelId` INTEGER NOT NULL, `type` TEXT NOT NULL, `basedOn` TEXT NOT NULL, `calculationBasedOn` TEXT NOT NULL, `calculationValue` REAL NOT NULL, `roundOff` TEXT NOT NULL, `roundOffValue` REAL NOT NULL, `subCategoryId` INTEGER NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`compositeKey`))",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevelDetail_id` ON `PriceLevelDetail` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevelDetail_priceLevelId` ON `PriceLevelDetail` (`priceLevelId`)",
            "CREATE INDEX IF NOT EXISTS `index_PriceLevelDetail_priceLevelId_id` ON `PriceLevelDetail` (`priceLevelId`, `id`)",
            "CREATE TABLE IF NOT EXISTS `PriceSlab` (`compositeKey` TEXT NOT NULL, `id` INTEGER NOT NULL, `priceLevelId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `startValue` REAL NOT NULL, `endValue` REAL NOT NULL, `type` TEXT NOT NULL, `basedOn` TEXT NOT NULL, `calculationBasedOn` TEXT NOT NULL, `calculationValue` REAL NOT NULL, `roundOff` TEXT NOT NULL, `roundOffValue` REAL NOT NULL, `discount` REAL NOT NULL, PRIMARY KEY(`compositeKey`))",
            "CREATE INDEX IF NOT EXISTS `index_PriceSlab_itemId_priceLevelId_startValue_endValue` ON `PriceSlab` (`itemId`, `priceLevelId`, `startValue`, `endValue`)",
            "CREATE TABLE IF NOT EXISTS `Allergens` (`id` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_Allergens_itemId` ON `Allergens` (`itemId`)",
            "CREATE TABLE IF NOT EXISTS `ProductCustomField` (`customfield_id` TEXT NOT NULL, `value_formatted` TEXT NOT NULL, `label` TEXT NOT NULL, `placeholder` TEXT NOT NULL, `value` TEXT NOT NULL, `itemId` INTEGER NOT NULL, PRIMARY KEY(`customfield_id`))",
            "CREATE INDEX IF NOT EXISTS `index_ProductCustomField_itemId` ON `ProductCustomField` (`itemId`)",
            "CREATE INDEX IF NOT EXISTS `index_ProductCustomField_itemId_customfield_id` ON `ProductCustomField` (`itemId`, `customfield_id`)",
            "CREATE TABLE IF NOT EXISTS `countries` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `dialingCode` TEXT NOT NULL, PRIMARY KEY(`code`))",
            "CREATE TABLE IF NOT EXISTS `KitchenOrderTicket` (`kot_client_uid` TEXT NOT NULL, `order_client_uid` TEXT NOT NULL, `kot_number` INTEGER NOT NULL, `kot_sequence_digits` INTEGER NOT NULL, `kot_prefix` TEXT NOT NULL, `status` TEXT NOT NULL, `is_sent_to_kitchen` INTEGER NOT NULL, `to_be_packed` INTEGER NOT NULL DEFAULT 0, `sync_state` INTEGER NOT NULL DEFAULT 0, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `kot_id` INTEGER, `kitchen_note` TEXT, `reprint_count` INTEGER, `created_time` TEXT, `kot_number_with_prefix` TEXT, `register_id` TEXT, `device_id` TEXT, `location_id` TEXT, `restaurant_order_id` INTEGER, `dining_table_id` TEXT, `created_by_id` TEXT, PRIMARY KEY(`kot_client_uid`), FOREIGN KEY(`order_client_uid`) REFERENCES `RestaurantOrder`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_KitchenOrderTicket_order_client_uid` ON `KitchenOrderTicket` (`order_client_uid`)",
            "CREATE INDEX IF NOT EXISTS `index_KitchenOrderTicket_sync_state` ON `KitchenOrderTicket` (`sync_state`)",
            "CREATE TABLE IF NOT EXISTS `line_item` (`line_item_client_uid` TEXT NOT NULL, `order_client_uid` TEXT NOT NULL, `kot_client_uid` TEXT NOT NULL, `kot_id` INTEGER, `line_item_id` INTEGER, `last_modified_time` INTEGER NOT NULL, `sync_state` INTEGER NOT NULL DEFAULT 0, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `item_id` TEXT NOT NULL, `name` TEXT NOT NULL, `quantity` REAL NOT NULL, `price` REAL NOT NULL, `amount` REAL NOT NULL, `voided_quantity` REAL NOT NULL DEFAULT 0, `prep_notes` TEXT NOT NULL, `location_id` TEXT, `pricelist_id` TEXT, `is_price_manually_edited` INTEGER NOT NULL DEFAULT 0, `tax_exemption_id` TEXT, `item_discount_amount` REAL, `item_discount_percentage` REAL, `item_discount_mode` TEXT, `offer_id` TEXT, `removed_offer_ids` TEXT, `hsn_code` TEXT, `sharing_count` INTEGER NOT NULL, `to_be_packed` INTEGER NOT NULL DEFAULT 0, `modifiers` TEXT, `item_taxes` TEXT, `item_tax_type` TEXT, `mrp` REAL, `food_type` INTEGER, `original_price` REAL NOT NULL DEFAULT 0, `product_type` TEXT NOT NULL DEFAULT 'Standard', `mapped_items` TEXT DEFAULT NULL, PRIMARY KEY(`line_item_client_uid`), FOREIGN KEY(`order_client_uid`) REFERENCES `RestaurantOrder`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_line_item_order_client_uid` ON `line_item` (`order_client_uid`)",
            "CREATE INDEX IF NOT EXISTS `index_line_item_kot_client_uid` ON `line_item` (`kot_client_uid`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_line_item_line_item_id` ON `line_item` (`line_item_id`)",
            "CREATE INDEX IF NOT EXISTS `index_line_item_sync_state_order_client_uid` ON `line_item` (`sync_state`, `order_client_uid`)",
            "CREATE TABLE IF NOT EXISTS `RestaurantOrderStockApplied` (`orderClientUid` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `skuId` INTEGER NOT NULL, `batchKey` TEXT NOT NULL, `appliedNetQty` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `appliedInvoicedQty` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`orderClientUid`, `itemId`, `skuId`, `batchKey`))",
            "CREATE TABLE IF NOT EXISTS `void_record` (`void_client_uid` TEXT NOT NULL, `parent_type` INTEGER NOT NULL, `parent_client_uid` TEXT, `parent_id` TEXT, `line_item_id` INTEGER, `line_item_client_uid` TEXT, `quantity` REAL NOT NULL, `void_quantity` REAL NOT NULL, `reason` TEXT, `voided_by` TEXT, `voided_at` TEXT, `order_client_uid` TEXT NOT NULL, `sync_state` INTEGER NOT NULL DEFAULT 0, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `item_name` TEXT, `item_id` TEXT, `food_type` INTEGER, `amount` REAL, PRIMARY KEY(`void_client_uid`))",
            "CREATE INDEX IF NOT EXISTS `index_void_record_order_client_uid` ON `void_record` (`order_client_uid`)",
            "CREATE INDEX IF NOT EXISTS `index_void_record_line_item_client_uid` ON `void_record` (`line_item_client_uid`)",
            "CREATE INDEX IF NOT EXISTS `index_void_record_sync_state` ON `void_record` (`sync_state`)",
            "CREATE TABLE IF NOT EXISTS `DiningTable` (`id` TEXT NOT NULL, `dining_area_id` TEXT NOT NULL, `name` TEXT NOT NULL, `seating_capacity` INTEGER NOT NULL, `steward_id` TEXT, `status` INTEGER NOT NULL, `occupancy_status` INTEGER NOT NULL, `order_id` INTEGER, `client_id` TEXT, `order_number` TEXT, `steward_name` TEXT, `amount` REAL, `amount_formatted` TEXT, `order_time` TEXT, `guest_count` INTEGER, `order_steward_id` TEXT DEFAULT NULL, `order_steward_name` TEXT DEFAULT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `DiningArea` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `total_tables` INTEGER NOT NULL, `branch_id` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Waiter` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `statusFormatted` TEXT, `zuid` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `MenuPricing` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `stats_formatted` TEXT NOT NULL, `pricing_type` INTEGER NOT NULL, `pricing_rule` INTEGER NOT NULL, `update_price_by` INTEGER NOT NULL, `value` TEXT, `round_off_type` INTEGER NOT NULL, `round_off_value` TEXT, `custom_pricing` TEXT NOT NULL, `available_for_all_locations` INTEGER NOT NULL, `sales_channels` TEXT NOT NULL, `associated_dining_areas` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `menu_id` INTEGER NOT NULL, `pricing_type_formatted` TEXT NOT NULL, `status` INTEGER NOT NULL, `all_sales_channels` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_MenuPricing_menu_id_status_sort_order` ON `MenuPricing` (`menu_id`, `status`, `sort_order`)",
            "CREATE TABLE IF NOT EXISTS `MenuPricingDetail` (`id` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `entity_type_formatted` TEXT NOT NULL, `stats_formatted` TEXT NOT NULL, `entity_type` INTEGER NOT NULL, `pricing_rule_formatted` TEXT NOT NULL, `pricing_rule` INTEGER NOT NULL, `value` TEXT NOT NULL, `pricing_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_MenuPricingDetail_pricing_id_status` ON `MenuPricingDetail` (`pricing_id`, `status`)",
            "CREATE TABLE IF NOT EXISTS `MenuSalesChannelOrderType` (`menu_id` INTEGER NOT NULL, `sales_channel_id` INTEGER NOT NULL, `order_type_id` INTEGER NOT NULL, PRIMARY KEY(`menu_id`, `sales_channel_id`, `order_type_id`), FOREIGN KEY(`menu_id`) REFERENCES `MenuMaster`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_MenuSalesChannelOrderType_menu_id_sales_channel_id` ON `MenuSalesChannelOrderType` (`menu_id`, `sales_channel_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuSalesChannelOrderType_order_type_id` ON `MenuSalesChannelOrderType` (`order_type_id`)",
            "CREATE TABLE IF NOT EXISTS `ChannelMaster` (`saleschannel_ref_id` INTEGER NOT NULL, `saleschannel_formatted` TEXT NOT NULL, `is_available` INTEGER NOT NULL, PRIMARY KEY(`saleschannel_ref_id`))",
            "CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `name` TEXT COLLATE NOCASE, `nameSecLang` TEXT COLLATE NOCASE, `aliasName` TEXT, `eanCode` TEXT, `productType` TEXT, `status` TEXT COLLATE NOCASE, `syncTS` INTEGER, `categoryId` INTEGER, `brandName` TEXT, `isWeighable` INTEGER, `sellBy` TEXT, `brandId` INTEGER, `verticalType` INTEGER, `imageUrl` TEXT, `expiryFormat` TEXT, `isInclusiveTax` TEXT, `manufacturerName` TEXT, `taxId` INTEGER, `taxType` TEXT, `isGstExempted` INTEGER, `salesAbatementPercentage` REAL, `gstCalculationBasedOn` TEXT, `hsnCode` TEXT, `price` REAL, `mrp` REAL, `cost` REAL, `minSellingPrice` REAL, `specialRate` REAL, `allowRateEdit` TEXT, `validateMinSellingPrice` INTEGER, `stock` REAL, `decimalDigit` INTEGER, `categoryName` TEXT, `discountApplicable` INTEGER, `itemDiscountPercentage` REAL, `itemDiscountAmount` REAL, `maxItemDiscountPercentage` REAL, `allowRefund` TEXT, `costWithoutTax` REAL, `preparationStatus` TEXT, `default_conversion_id` INTEGER DEFAULT 0, `unit_id` INTEGER NOT NULL DEFAULT 0, `default_sale_unit_id` INTEGER NOT NULL DEFAULT 0, `is_unit_conversion_allowed` INTEGER NOT NULL DEFAULT 0, `checkExpiry` INTEGER, `rack` TEXT, `shelf` TEXT, `box` TEXT, `drugName` TEXT, `itemType` INTEGER, `kindOfMedicine` TEXT, `priceType` TEXT, `taxSlabId` INTEGER, `allowUnit` TEXT, `allowNegativeStock` INTEGER, `focusOnField` TEXT, `minSaleQty` REAL, `pack` TEXT, `exemptedItemRemark` TEXT, `skuId` INTEGER, `isInventoryTracking` INTEGER, `purchasePrice` REAL, `description` TEXT, `sgstAmount` REAL, `cgstAmount` REAL, `igstAmount` REAL, `cgstPercentage` REAL, `productTaxType` TEXT, `sgstPercentage` REAL, `parentCode` REAL, `parentItemConversion` REAL, `childItemConversion` REAL, `itemMasterRate` REAL, `applyMasterRate` REAL, `defaultBillingQuantity` INTEGER, `imageLocalUrl` TEXT, `lowerCaseNameForSorting` TEXT, `abatementBasedOn` TEXT, `genericName` TEXT, `mpn` TEXT, `medicalItemType` TEXT, `upc` TEXT, `isbn` TEXT, `taxExemptionId` TEXT, `totalStock` REAL, `minimumStock` REAL, `companyCode` INTEGER, `profileId` INTEGER, `taxRuleId` INTEGER, `isExcludedInProfile` INTEGER DEFAULT 0, `item_id` INTEGER, `group_id` INTEGER, `item_tax_preferences` TEXT, `isNonBatchItem` INTEGER, `priceSelection` INTEGER, `dalbeVio` INTEGER, `hasVariant` INTEGER NOT NULL DEFAULT 0, `isAvailable` INTEGER NOT NULL DEFAULT 1, `food_type_formatted` TEXT, `food_type` TEXT DEFAULT '', `is_for_Sale` INTEGER NOT NULL DEFAULT 1, `cuisine` TEXT, `course` TEXT, `approx_prep_time` REAL NOT NULL DEFAULT 0.0, `nutritional_value` TEXT DEFAULT '', `in_preparation_stock` REAL NOT NULL DEFAULT 0, `invoiced_preparation_stock` REAL NOT NULL DEFAULT 0, `composite_item_type` TEXT DEFAULT '', `is_composite_item` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_Product_name` ON `Product` (`name`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_nameSecLang` ON `Product` (`nameSecLang`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_aliasName` ON `Product` (`aliasName`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_eanCode` ON `Product` (`eanCode`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_brandName` ON `Product` (`brandName`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_hsnCode` ON `Product` (`hsnCode`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_isbn` ON `Product` (`isbn`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_upc` ON `Product` (`upc`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_mpn` ON `Product` (`mpn`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status` ON `Product` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_categoryId` ON `Product` (`categoryId`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_allowNegativeStock` ON `Product` (`allowNegativeStock`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_isInventoryTracking` ON `Product` (`isInventoryTracking`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_stock` ON `Product` (`stock`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_price` ON `Product` (`price`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_group_id` ON `Product` (`group_id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_group_id_status` ON `Product` (`group_id`, `status`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_imageUrl_id` ON `Product` (`imageUrl`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_group_id` ON `Product` (`status`, `group_id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_name` ON `Product` (`status`, `name`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_hsnCode` ON `Product` (`status`, `hsnCode`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_upc` ON `Product` (`status`, `upc`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_id_group_id` ON `Product` (`status`, `id`, `group_id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_group_id_id` ON `Product` (`status`, `group_id`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_imageUrl_id` ON `Product` (`status`, `imageUrl`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_name` ON `Product` (`status`, `categoryId`, `name`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_imageUrl` ON `Product` (`status`, `categoryId`, `imageUrl`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_hasVariant_group_id` ON `Product` (`status`, `hasVariant`, `group_id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_imageUrl_id` ON `Product` (`status`, `categoryId`, `imageUrl`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_categoryId_imageUrl_id` ON `Product` (`categoryId`, `imageUrl`, `id`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_categoryId_isExcludedInProfile_status` ON `Product` (`categoryId`, `isExcludedInProfile`, `status`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_categoryId_hasVariant_group_id` ON `Product` (`status`, `categoryId`, `hasVariant`, `group_id`)",
            "CREATE TABLE IF NOT EXISTS `PrintChildrenField` (`series_id` TEXT NOT NULL, `parent_series_id` TEXT, `parent_child_series_id` TEXT DEFAULT NULL, `transaction_id` INTEGER NOT NULL, `template_variable` TEXT NOT NULL, `entity_name` TEXT NOT NULL, `group_based_on` TEXT DEFAULT NULL, `status` TEXT NOT NULL, `is_custom_field` INTEGER NOT NULL, `is_iterable` INTEGER NOT NULL DEFAULT 0, `prefix` TEXT DEFAULT NULL, `is_ignore_empty` INTEGER NOT NULL DEFAULT false, `rule` TEXT, PRIMARY KEY(`series_id`), FOREIGN KEY(`parent_series_id`) REFERENCES `PrintTemplateField`(`series_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_PrintChildrenField_parent_series_id` ON `PrintChildrenField` (`parent_series_id`)",
            "CREATE INDEX IF NOT EXISTS `index_PrintChildrenField_parent_child_series_id` ON `PrintChildrenField` (`parent_child_series_id`)",
            "CREATE TABLE IF NOT EXISTS `item_groups` (`group_id` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `category_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `has_available_stock` INTEGER NOT NULL DEFAULT 1, `is_excluded_in_profile` INTEGER NOT NULL DEFAULT 0, `isAvailable` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`group_id`))",
            "CREATE INDEX IF NOT EXISTS `index_item_groups_group_id_status` ON `item_groups` (`group_id`, `status`)",
            "CREATE TABLE IF NOT EXISTS `ModifierOptions` (`option_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `status` TEXT NOT NULL, `food_type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `associated_item_id` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit_conversion_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL DEFAULT 1, `modifierId` TEXT NOT NULL, PRIMARY KEY(`option_id`), FOREIGN KEY(`modifierId`) REFERENCES `Modifiers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId` ON `ModifierOptions` (`modifierId`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId_isAvailable` ON `ModifierOptions` (`modifierId`, `isAvailable`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId_status_isAvailable` ON `ModifierOptions` (`modifierId`, `status`, `isAvailable`)",
            "CREATE TABLE IF NOT EXISTS `ModifierMapping` (`id` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `entity_type` TEXT NOT NULL COLLATE NOCASE, `modifier_group_id` TEXT NOT NULL, `modified_at` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_id` ON `ModifierMapping` (`entity_id`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type` ON `ModifierMapping` (`entity_type`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_modifier_group_id` ON `ModifierMapping` (`modifier_group_id`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type_entity_id_modifier_group_id` ON `ModifierMapping` (`entity_type`, `entity_id`, `modifier_group_id`)",
            "CREATE TABLE IF NOT EXISTS `RestaurantOrder` (`client_uid` TEXT NOT NULL, `order_no` INTEGER NOT NULL, `order_prefix` TEXT NOT NULL, `order_sequence_digits` INTEGER NOT NULL, `order_type_id` TEXT NOT NULL, `service_mode` INTEGER NOT NULL, `salePrimaryKey` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `order_date` INTEGER, `dining_table_id` TEXT, `guest_count` INTEGER, `steward_id` TEXT, `customer_id` TEXT, `customer_name` TEXT, `customer_mobile` TEXT, `order_time` TEXT, `register_id` TEXT, `device_id` TEXT, `session_id` TEXT, `location_id` TEXT, `pricelist_id` INTEGER, `place_of_supply` TEXT, `order_id` INTEGER, `total_amount` REAL, `total_tax_amount` REAL, `round_off_amount` REAL, `order_discount_mode` TEXT, `total_order_discount_amount` REAL, `total_order_discount_percentage` REAL, `total_item_discount_amount` REAL, `config_details` TEXT, `offer_id` TEXT, `order_discount_amount` TEXT, `order_discount_percentage` REAL, `removed_offer_ids` TEXT, `last_modified_time` INTEGER NOT NULL DEFAULT 0, `created_by_id` TEXT, `dirty_fields` TEXT, `sync_error_code` TEXT, `sync_attempts` INTEGER NOT NULL DEFAULT 0, `taxes` TEXT, `dining_table_name` TEXT, `steward_name` TEXT, `order_type_formatted` TEXT, `order_no_with_prefix` TEXT, PRIMARY KEY(`client_uid`))",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_RestaurantOrder_order_id` ON `RestaurantOrder` (`order_id`)",
            "CREATE TABLE IF NOT EXISTS `OnlineOrderInfo` (`order_client_uid` TEXT NOT NULL, `order_id` INTEGER, `online_order_status` TEXT, `aggregator_type` TEXT, `aggregator_type_formatted` TEXT, `aggregator_logo` TEXT DEFAULT '', `external_order_no` TEXT, `total_tax_amount` REAL, `service_tax_amount` REAL, `total_discount` REAL, `aggregator_discount` REAL, `packing_charges` REAL, `payment_mode` TEXT, `payment_mode_formatted` TEXT, `online_sync_status` TEXT, `pos_sync_status` TEXT, `order_edit` INTEGER NOT NULL, `order_edit_reason` TEXT, `rider_id` TEXT, `rider_name` TEXT, `rider_phone` TEXT, `rider_status` TEXT, `rider_status_formatted` TEXT, `bag_return_otp` TEXT, `delivery_otp` TEXT, `order_ratings` TEXT, `customer_json` TEXT, PRIMARY KEY(`order_client_uid`), FOREIGN KEY(`order_client_uid`) REFERENCES `RestaurantOrder`(`client_uid`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_OnlineOrderInfo_order_id` ON `OnlineOrderInfo` (`order_id`)",
            "CREATE TABLE IF NOT EXISTS `action_center_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `register_id` TEXT NOT NULL, `type` TEXT NOT NULL, `order_id` INTEGER, `order_no` TEXT, `aggregator_type` TEXT, `created_at` INTEGER NOT NULL, `dismissed_at` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `MenuMaster` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `available_for_all_locations` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `availability` TEXT NOT NULL, `status_formatted` TEXT NOT NULL, `status` INTEGER NOT NULL, `all_sales_channels` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_MenuMaster_status` ON `MenuMaster` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuMaster_id_status` ON `MenuMaster` (`id`, `status`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuMaster_status_all_sales_channels` ON `MenuMaster` (`status`, `all_sales_channels`)",
            "CREATE TABLE IF NOT EXISTS `MenuGroup` (`id` INTEGER NOT NULL, `menu_id` INTEGER NOT NULL, `parent_id` INTEGER, `name` TEXT NOT NULL, `image_url` TEXT, `last_modified_time` INTEGER NOT NULL, `has_custom_availability` INTEGER NOT NULL, `availability` TEXT, `status_formatted` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_MenuGroup_parent_id` ON `MenuGroup` (`parent_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuGroup_id_status` ON `MenuGroup` (`id`, `status`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuGroup_menu_id_status_sort_order` ON `MenuGroup` (`menu_id`, `status`, `sort_order`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuGroup_status_menu_id` ON `MenuGroup` (`status`, `menu_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuGroup_parent_id_status` ON `MenuGroup` (`parent_id`, `status`)",
            "CREATE TABLE IF NOT EXISTS `MenuItems` (`menu_item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `item_type_formatted` TEXT NOT NULL, `rate` TEXT, `max_rate` TEXT, `min_rate` TEXT, `menu_id` INTEGER NOT NULL, `custom_pricing` TEXT NOT NULL, `last_modified_time` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `display_name` TEXT, `status_formatted` TEXT NOT NULL, `menu_group_id` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `rank` TEXT, `excluded_modifier_ids` TEXT, `menu_level_image` TEXT, PRIMARY KEY(`menu_item_id`))",
            "CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_group_id_status_rank` ON `MenuItems` (`menu_group_id`, `status`, `rank`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_id_item_id_status_rank` ON `MenuItems` (`menu_id`, `item_id`, `status`, `rank`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_group_id_status_menu_id_rank` ON `MenuItems` (`menu_group_id`, `status`, `menu_id`, `rank`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuItems_item_id_status_menu_group_id_menu_id` ON `MenuItems` (`item_id`, `status`, `menu_group_id`, `menu_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuItems_menu_group_id_status` ON `MenuItems` (`menu_group_id`, `status`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuItems_item_id` ON `MenuItems` (`item_id`)",
            "CREATE TABLE IF NOT EXISTS `MenuSalesChannel` (`menu_id` INTEGER NOT NULL, `sales_channel_id` INTEGER NOT NULL, `sales_channel_formatted` TEXT NOT NULL, PRIMARY KEY(`menu_id`, `sales_channel_id`), FOREIGN KEY(`menu_id`) REFERENCES `MenuMaster`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_MenuSalesChannel_menu_id` ON `MenuSalesChannel` (`menu_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MenuSalesChannel_sales_channel_id_menu_id` ON `MenuSalesChannel` (`sales_channel_id`, `menu_id`)",
            "CREATE TABLE IF NOT EXISTS `ItemAvailability` (`entity_id` TEXT NOT NULL, `is_available` INTEGER, `entity_type` INTEGER NOT NULL, `updated_at` TEXT DEFAULT '', `updated_by` INTEGER DEFAULT 0, `is_updated_system` INTEGER NOT NULL, `channels` TEXT NOT NULL, `next_availability_type` INTEGER NOT NULL, `next_available_at` INTEGER, `next_availability_menu_id` INTEGER, `is_variant_item` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL DEFAULT 1, `is_stock_locked` INTEGER NOT NULL DEFAULT 0, `is_modifier_locked` INTEGER NOT NULL DEFAULT 0, `menu_cycle_last_state` INTEGER, PRIMARY KEY(`entity_id`))",
            "CREATE TABLE IF NOT EXISTS `MappedItems` (`id` INTEGER NOT NULL, `composite_item_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `quantity` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_MappedItems_composite_item_id` ON `MappedItems` (`composite_item_id`)",
            "CREATE INDEX IF NOT EXISTS `index_MappedItems_item_id` ON `MappedItems` (`item_id`)",
            "CREATE TABLE IF NOT EXISTS `Customers` (`id` INTEGER NOT NULL, `name` TEXT COLLATE NOCASE, `nameSecLang` TEXT COLLATE NOCASE, `mobile` TEXT, `email` TEXT, `address1` TEXT, `address1SecLang` TEXT, `address2` TEXT, `address2SecLang` TEXT, `additionalNumber` TEXT, `additionalNumberSecLang` TEXT, `place` TEXT, `placeSecLang` TEXT, `district` TEXT, `districtSecLang` TEXT, `stateName` TEXT, `stateNameSecLang` TEXT, `pincode` TEXT, `pincodeSecLang` TEXT, `gstNumber` TEXT, `panNumber` TEXT, `aadharNumber` TEXT, `stateCode` INTEGER, `isGstExempted` INTEGER, `custPaymentMode` TEXT, `isCreditAllowed` INTEGER, `creditLimit` REAL, `creditDays` INTEGER, `pricebook_id` INTEGER, `defaultDoctor` INTEGER, `gender` TEXT, `age` INTEGER, `fatherHusbandName` TEXT, `isAskReminderDays` INTEGER, `isDefaultCustomer` INTEGER, `customerGstType` TEXT, `invoiceType` TEXT, `shortInvoiceType` TEXT, `discountPercentage` REAL, `dlNo1` TEXT, `customerCode` TEXT, `isCustomerUpdate` INTEGER, `exemptedCustomerRemark` TEXT, `cst` TEXT, `tinNo` TEXT, `cat` INTEGER, `status` TEXT, `loyaltyPoints` REAL DEFAULT 0, `isLoyaltyApplicable` INTEGER, `loyaltyProgramId` INTEGER DEFAULT 0, `loyaltyProgramName` TEXT DEFAULT '', `availableCredits` REAL NOT NULL DEFAULT 0, `mobile1` TEXT, `mobile2` TEXT, `mobile3` TEXT, `city` TEXT, `custLocationType` TEXT, `nif` TEXT, `areaCode` INTEGER, `beatCode` INTEGER, `marketCode` INTEGER, `billingId` INTEGER, `stateShortName` TEXT, `placeOfSupply` TEXT, `zip` TEXT, `notes` TEXT, `countryCode` TEXT, `customer_sub_type` TEXT DEFAULT 'individual', `tax_exemption_code` TEXT, `taxExemptionId` TEXT NOT NULL DEFAULT '', `taxId` TEXT NOT NULL DEFAULT '', `taxRuleId` TEXT NOT NULL DEFAULT '', `taxAuthorityId` TEXT NOT NULL DEFAULT '', `county` TEXT NOT NULL DEFAULT '', `hasSalesAssociated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_Customers_status_name_nameSecLang` ON `Customers` (`status`, `name`, `nameSecLang`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_id` ON `Customers` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_name` ON `Customers` (`name`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_nameSecLang` ON `Customers` (`nameSecLang`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_mobile` ON `Customers` (`mobile`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_customerCode` ON `Customers` (`customerCode`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_mobile1` ON `Customers` (`mobile1`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_mobile2` ON `Customers` (`mobile2`)",
            "CREATE INDEX IF NOT EXISTS `index_Customers_mobile3` ON `Customers` (`mobile3`)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_aliasName` ON `Product` (`status`, `aliasName` COLLATE NOCASE)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_eanCode` ON `Product` (`status`, `eanCode` COLLATE NOCASE)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_brandName` ON `Product` (`status`, `brandName` COLLATE NOCASE)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_mpn` ON `Product` (`status`, `mpn` COLLATE NOCASE)",
            "CREATE INDEX IF NOT EXISTS `index_Product_status_isbn` ON `Product` (`status`, `isbn` COLLATE NOCASE)",
    };

    /** Run after every table (of both blocks) exists. */
    static final String[] MIGRATION_VIEW_SCHEMA = {
            "CREATE VIEW `ActiveModifierOptions` AS SELECT *\n        FROM ModifierOptions\n        WHERE status = 'active'",
    };
    // ---- end migrations block ----

    // ---- daos block: tables of the DAO entities (names, then DDL) ----
    static final String[] DAO_TABLES = {"Sale"};

    // No migration makes these tables: an upgrade creates them before its steps run (onPreMigrate).
    static final String[] DAO_SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `Sale` (`client_uid` TEXT NOT NULL, `sale` TEXT NOT NULL, `isSynced` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`client_uid`))",
    };

    private volatile com.rennero.sellquick.item_groups.data.dao.ItemGroupDao _itemGroupDao;

    @Override
    public com.rennero.sellquick.item_groups.data.dao.ItemGroupDao itemGroupDao() {
        if (_itemGroupDao == null) {
            synchronized (this) {
                if (_itemGroupDao == null) {
                    _itemGroupDao = new com.rennero.sellquick.item_groups.data.dao.ItemGroupDaoImpl(this);
                }
            }
        }
        return _itemGroupDao;
    }

    private volatile com.rennero.sellquick.modifiers.data.ModifiersDao _modifiersDao;

    @Override
    public com.rennero.sellquick.modifiers.data.ModifiersDao modifiersDao() {
        if (_modifiersDao == null) {
            synchronized (this) {
                if (_modifiersDao == null) {
                    _modifiersDao = new com.rennero.sellquick.modifiers.data.ModifiersDao_Impl(this);
                }
            }
        }
        return _modifiersDao;
    }

    private volatile com.rennero.sellquick.modifiers.data.ModifierOptionsDao _modifierOptionsDao;

    @Override
    public com.rennero.sellquick.modifiers.data.ModifierOptionsDao modifierOptionsDao() {
        if (_modifierOptionsDao == null) {
            synchronized (this) {
                if (_modifierOptionsDao == null) {
                    _modifierOptionsDao = new com.rennero.sellquick.modifiers.data.ModifierOptionsDao_Impl(this);
                }
            }
        }
        return _modifierOptionsDao;
    }

    private volatile com.rennero.sellquick.salesman.data.dao.SalesmanDao _salesmanDao;

    @Override
    public com.rennero.sellquick.salesman.data.dao.SalesmanDao salesmanDao() {
        if (_salesmanDao == null) {
            synchronized (this) {
                if (_salesmanDao == null) {
                    _salesmanDao = new com.rennero.sellquick.salesman.data.dao.SalesmanDao_Impl(this);
                }
            }
        }
        return _salesmanDao;
    }

    private volatile app.data.dao.KitchenOrderTicketDao _kitchenOrderTicketDao;

    @Override
    public app.data.dao.KitchenOrderTicketDao kitchenOrderTicketDao() {
        if (_kitchenOrderTicketDao == null) {
            synchronized (this) {
                if (_kitchenOrderTicketDao == null) {
                    _kitchenOrderTicketDao = new app.data.dao.KitchenOrderTicketDaoImpl(this);
                }
            }
        }
        return _kitchenOrderTicketDao;
    }

    private volatile app.data.dao.LineItemDao _lineItemDao;

    @Override
    public app.data.dao.LineItemDao lineItemDao() {
        if (_lineItemDao == null) {
            synchronized (this) {
                if (_lineItemDao == null) {
                    _lineItemDao = new app.data.dao.LineItemDaoImpl(this);
                }
            }
        }
        return _lineItemDao;
    }

    private volatile app.data.dao.VoidRecordDao _voidRecordDao;

    @Override
    public app.data.dao.VoidRecordDao voidRecordDao() {
        if (_voidRecordDao == null) {
            synchronized (this) {
                if (_voidRecordDao == null) {
                    _voidRecordDao = new app.data.dao.VoidRecordDaoImpl(this);
                }
            }
        }
        return _voidRecordDao;
    }

    private volatile app.data.dao.RestaurantOrderDao _restaurantOrderDao;

    @Override
    public app.data.dao.RestaurantOrderDao restaurantOrderDao() {
        if (_restaurantOrderDao == null) {
            synchronized (this) {
                if (_restaurantOrderDao == null) {
                    _restaurantOrderDao = new app.data.dao.RestaurantOrderDaoImpl(this);
                }
            }
        }
        return _restaurantOrderDao;
    }

    private volatile com.rennero.sellquick.product.data.dao.ProductDao _productDao;

    @Override
    public com.rennero.sellquick.product.data.dao.ProductDao productDao() {
        if (_productDao == null) {
            synchronized (this) {
                if (_productDao == null) {
                    _productDao = new com.rennero.sellquick.product.data.dao.ProductDaoImpl(this);
                }
            }
        }
        return _productDao;
    }

    private volatile com.rennero.sellquick.printer.data.dao.PrinterDao _printerDao;

    @Override
    public com.rennero.sellquick.printer.data.dao.PrinterDao printerDao() {
        if (_printerDao == null) {
            synchronized (this) {
                if (_printerDao == null) {
                    _printerDao = new com.rennero.sellquick.printer.data.dao.PrinterDao_Impl(this);
                }
            }
        }
        return _printerDao;
    }

    private volatile com.rennero.sellquick.restaurant.menu.data.dao.MenuDao _menuDao;

    @Override
    public com.rennero.sellquick.restaurant.menu.data.dao.MenuDao menuDao() {
        if (_menuDao == null) {
            synchronized (this) {
                if (_menuDao == null) {
                    _menuDao = new com.rennero.sellquick.restaurant.menu.data.dao.MenuDao_Impl(this);
                }
            }
        }
        return _menuDao;
    }
    // ---- end daos block ----

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // DAO entity tables first: where both blocks name a table, the entity's shape is kept.
                for (String sql : DAO_SCHEMA) {
                    db.execSQL(sql);
                }
                for (String sql : MIGRATION_SCHEMA) {
                    db.execSQL(sql);
                }
                for (String sql : MIGRATION_VIEW_SCHEMA) {
                    db.execSQL(sql);
                }
                db.execSQL(CREATE_MASTER_TABLE);
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                for (String view : MIGRATION_VIEWS) {
                    db.execSQL("DROP VIEW IF EXISTS `" + view + "`");
                }
                for (String table : allTables()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                // Several tables carry foreign keys (ModifierOptions, ProfileEntity, the sale_* rows).
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
                for (String sql : DAO_SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Every table and view this schema declares must be present after create or migrate.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final Set<String> _existing = new HashSet<>();
                try (android.database.Cursor c = db.query("SELECT name FROM sqlite_master WHERE type IN ('table','view')")) {
                    while (c.moveToNext()) {
                        _existing.add(c.getString(0));
                    }
                }
                final List<String> _expected = new ArrayList<>(allTables());
                _expected.addAll(Arrays.asList(MIGRATION_VIEWS));
                for (String name : _expected) {
                    if (!_existing.contains(name)) {
                        return new RoomOpenHelper.ValidationResult(false, name + " is missing");
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    static final String IDENTITY_HASH = "dalnovik-v" + VERSION;

    private static final String CREATE_MASTER_TABLE =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";

    static List<String> allTables() {
        final Set<String> _tables = new java.util.LinkedHashSet<>(Arrays.asList(MIGRATION_TABLES));
        _tables.addAll(Arrays.asList(DAO_TABLES));
        return new ArrayList<>(_tables);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(MIGRATION_VIEWS.length);
        for (String view : MIGRATION_VIEWS) {
            // Every view here reads ModifierOptions.
            _viewTables.put(view.toLowerCase(Locale.US), new HashSet<>(Arrays.asList("ModifierOptions")));
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, allTables().toArray(new String[0]));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : allTables()) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }
}
