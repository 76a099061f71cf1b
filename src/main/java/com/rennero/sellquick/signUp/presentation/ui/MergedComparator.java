package com.rennero.sellquick.signUp.presentation.ui;

import com.zoho.livechat.android.modules.knowledgebase.ui.entities.ResourceDepartment;

import java.util.Comparator;

/** The app's comparators in one class, chosen by variant. Variant 20: knowledge-base departments by name, ignoring case. */
public final class MergedComparator implements Comparator<Object> {
    public final int variant;

    public MergedComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((ResourceDepartment) first).getName();
        String b = ((ResourceDepartment) second).getName();
        return String.CASE_INSENSITIVE_ORDER.compare(a == null ? "" : a, b == null ? "" : b);
    }
}
