/*
 * Keeps captured system log lines and named groups of diagnostic lines in static collections, each
 * guarded by its own lock object, and turns them into flat DiagnosticItem lists for display. Each
 * getter builds a new list while holding its lock, so callers can iterate the result without
 * holding the lock.
 */
package com.zoho.apptics.feedback;

import db.DiagnosticItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class FeedbackLogStore {
    /**
     * Code that changes systemLogs or diagnosticInfoMap must synchronize on the matching lock,
     * since the getters read under these locks.
     */
    public static final Object systemLogsLock = new Object();
    public static final Object diagnosticInfoLock = new Object();
    public static final ArrayList<String> systemLogs = new ArrayList<>();
    public static final HashMap<String, ArrayList<String>> diagnosticInfoMap = new HashMap<>();

    public static boolean hasDiagnosticInfo() {
        return !diagnosticInfoMap.isEmpty();
    }

    public static boolean hasSystemLogs() {
        return !systemLogs.isEmpty();
    }

    /**
     * Each map key adds an item with true, then one item with false per value, e.g. {"Device":
     * ["a", "b"]} gives Device(true), a(false), b(false); HashMap gives no fixed order between
     * groups.
     */
    public static ArrayList<DiagnosticItem> getDiagnosticInfoItems() {
        synchronized (diagnosticInfoLock) {
            var items = new ArrayList<DiagnosticItem>();
            Set<Map.Entry<String, ArrayList<String>>> entries = diagnosticInfoMap.entrySet();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entries, "diagnosticInfoMap.entries");
            for (Map.Entry<String, ArrayList<String>> it : entries) {
                String name = it.getKey();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it.key");
                String str = name;
                DiagnosticItem e = new DiagnosticItem(str, true);
                items.add(e);
                ArrayList<String> values = it.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "it.value");
                for (String item : values) {
                    DiagnosticItem diagnosticInfo = new DiagnosticItem(item, false);
                    items.add(diagnosticInfo);
                }
            }
            return items;
        }
    }

    /**
     * Copies the log lines in stored order, each as an item with false; an empty store gives an
     * empty list.
     */
    public static ArrayList<DiagnosticItem> getSystemLogItems() {
        synchronized (systemLogsLock) {
            var items = new ArrayList<DiagnosticItem>();
            for (String item : systemLogs) {
                DiagnosticItem diagnosticInfo = new DiagnosticItem(item, false);
                items.add(diagnosticInfo);
            }
            return items;
        }
    }
}
