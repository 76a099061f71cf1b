/*
 * Static tables that turn the ordinals of five enum types into small one-based case numbers, so a
 * switch can branch on an int instead of on the enum constant. Each array is sized to its enum's
 * number of constants and filled once by the static initializer when the class loads. Unlisted
 * constants keep the default 0, which matches no case. Each assignment has its own try, so a
 * constant absent at run time (NoSuchFieldError) only leaves its slot at 0 and does not stop class
 * loading or the other entries.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.commonclient.modals.PriceLevelFragment;
import com.rennero.sellquick.domain.cart.AdjustmentConflict;
import com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.MoreOptionType;
import com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model.TagType;

public abstract class EnumSwitchMaps {
    /**
     * Example: if CUSTOMER had ordinal 2 in MoreOptionType, slot 2 would hold 1, and a lookup with
     * MoreOptionType.CUSTOMER.ordinal() would give case 1.
     */
    public static final int[] $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$MoreOptionType = new int[MoreOptionType.values().length];
    public static final int[] $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$TagType;
    public static final int[] $SwitchMap$com$rennero$sellquick$sales$stockvalidator$ProductValidations$ValidationResult;
    public static final int[] $SwitchMap$com$rennero$sellquick$commonclient$modals$PriceLevelFragment$PriceListModificationType;
    public static final int[] $SwitchMap$com$rennero$sellquick$domain$cart$AdjustmentConflict;

    static {
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$MoreOptionType[MoreOptionType.CUSTOMER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$MoreOptionType[MoreOptionType.SALES_PERSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$MoreOptionType[MoreOptionType.PRICE_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$MoreOptionType[MoreOptionType.DELIVERY_OPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$MoreOptionType[MoreOptionType.DISCOUNT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // TagType maps four constants to cases 1 to 4; any other tag type reads 0.
        $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$TagType = new int[TagType.values().length];
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$TagType[TagType.SALES_PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$TagType[TagType.DELIVERY_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$TagType[TagType.ITEM_PRICE_LEVEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$self_checkout_kiosk$presentation$ui_model$TagType[TagType.TRANSACTION_PRICE_LEVEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The case numbers follow the order OFFLINE, NO, BLOCK, CHECK, whatever order the enum
        // declares them in, because they are keyed by ordinal.
        $SwitchMap$com$rennero$sellquick$sales$stockvalidator$ProductValidations$ValidationResult = new int[ValidationResult.values().length];
        try {
            $SwitchMap$com$rennero$sellquick$sales$stockvalidator$ProductValidations$ValidationResult[ValidationResult.OFFLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$sales$stockvalidator$ProductValidations$ValidationResult[ValidationResult.NO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$sales$stockvalidator$ProductValidations$ValidationResult[ValidationResult.BLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$sales$stockvalidator$ProductValidations$ValidationResult[ValidationResult.CHECK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Only NEW_ITEMS and ALL_ITEMS get case numbers; any other modification type reads 0.
        $SwitchMap$com$rennero$sellquick$commonclient$modals$PriceLevelFragment$PriceListModificationType = new int[PriceLevelFragment.PriceListModificationType.values().length];
        try {
            $SwitchMap$com$rennero$sellquick$commonclient$modals$PriceLevelFragment$PriceListModificationType[PriceLevelFragment.PriceListModificationType.NEW_ITEMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$commonclient$modals$PriceLevelFragment$PriceListModificationType[PriceLevelFragment.PriceListModificationType.ALL_ITEMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // AdjustmentConflict gives PRICE_LIST case 1 and MODIFIER_BATCH case 2.
        $SwitchMap$com$rennero$sellquick$domain$cart$AdjustmentConflict = new int[AdjustmentConflict.values().length];
        try {
            $SwitchMap$com$rennero$sellquick$domain$cart$AdjustmentConflict[AdjustmentConflict.PRICE_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$rennero$sellquick$domain$cart$AdjustmentConflict[AdjustmentConflict.MODIFIER_BATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
