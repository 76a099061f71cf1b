package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.domain.DeviceInfo;

/** Feature predicates. */
public final class q5_2 {
    private q5_2() {
    }

    /** The device runs self-checkout (its screens go immersive). */
    public static boolean q(DeviceInfo deviceInfo) {
        return deviceInfo.isSelfCheckout();
    }

    /** The register runs as a self-checkout kiosk. */
    public static boolean q(com.rennero.library.utils.androidgftutils.feature_registry.FeatureRegistryImpl registry) {
        return registry.getOperatingMode() instanceof featuremodel.KioskMode;
    }

    /** Sync runs on its own (interval sync is on). */
    public static boolean q(com.rennero.sellquick.domain.SyncPreferences preferences) {
        return preferences.isEnabled();
    }

    /** Business types without the app's change log (the self-checkout kiosk). */
    public static boolean q(String businessType) {
        return "Self Checkout".equalsIgnoreCase(businessType);
    }

    public static com.rennero.sellquick.domain.LayoutSettings f(com.rennero.sellquick.domain.LayoutSettings settings) {
        return settings;
    }

    public static com.rennero.sellquick.domain.SyncPreferences j(com.rennero.sellquick.domain.SyncPreferences preferences) {
        return preferences;
    }

    public static syncstate.SyncState l(com.rennero.sellquick.domain.SyncPreferences preferences) {
        return preferences.getState();
    }

    /** Table service is on for this register. */
    public static boolean s() {
        return com.rennero.sellquick.BrandingContext.Companion.keyValueStore().getBoolean("isTableServiceEnabled");
    }
}
