package com.zoho.apptics.appupdates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The in-app update helpers under the names the app calls: a = the module ({@link #e()} the update
 * offered), s = record a "remind later", p = send a statistic, b = the flow is over; the field e is
 * the app's callback when a flexible update has downloaded.
 */
public final class j_2 {
    public static final j_2 a = new j_2();
    public static Function0<Unit> e;

    private j_2() {
    }

    public PendingUpdate e() {
        return AppUpdateModuleImpl.INSTANCE.getDelegate();
    }

    public static void s() {
        AppUpdateUtils.recordReminderClick();
    }

    public static void p(String updateId, AppticsInAppUpdates.AppticsInAppUpdateStats stats) {
        AppUpdateUtils.sendStats(updateId, stats);
    }

    public static void b() {
        AppUpdateUtils.invokeCompletionCallback();
    }
}
