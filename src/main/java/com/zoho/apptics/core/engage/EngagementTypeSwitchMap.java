/*
 * Fills a lookup table once, at class initialization, giving each listed AppticsEngagementType
 * constant a case number from 1 to 8, indexed by the constant's ordinal.
 */
package com.zoho.apptics.core.engage;

// Maps AppticsEngagementType ordinals to switch case labels.
public abstract class EngagementTypeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$apptics$core$engage$AppticsEngagementType;

    static {
        // Sized from values() so every ordinal is a valid index; the slot for a constant not
        // listed below keeps the default 0.
        int[] mapping = new int[AppticsEngagementType.values().length];
        try {
            // If SCREEN is missing at runtime, NoSuchFieldError is caught and its slot stays 0
            // instead of failing class initialization; the same holds for each entry below.
            mapping[AppticsEngagementType.SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.API.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.APP_UPDATES_POPUP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.RATE_US.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.CROSS_PROMO.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AppticsEngagementType.RC.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$zoho$apptics$core$engage$AppticsEngagementType = mapping;
    }
}
