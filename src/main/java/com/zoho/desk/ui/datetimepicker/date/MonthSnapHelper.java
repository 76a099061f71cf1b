/*
 * Extends h0_2 and answers b with an offset for a target view on each axis, using one cached e0_2
 * helper per axis. A helper is rebuilt whenever its a field no longer matches the layout manager
 * passed in, so switching layout managers never reuses a helper bound to the old one.
 */
package com.zoho.desk.ui.datetimepicker.date;

import android.view.View;

import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.v0_2;

public final class MonthSnapHelper extends h0_2 {

    public e0_2 verticalHelper;
    public e0_2 horizontalHelper;

    @Override
    public int[] b(v0_2 layoutManager, View targetView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetView, "targetView");
        // Element 0 is the horizontal value and element 1 the vertical value. An axis the layout
        // manager cannot scroll gets 0, so a vertical-only manager yields {0, g(target) - k()}.
        return new int[]{
                layoutManager.canScrollHorizontally() ? getHorizontalHelper(layoutManager).g(targetView) - getHorizontalHelper(layoutManager).k() : 0,
                layoutManager.canScrollVertically() ? getVerticalHelper(layoutManager).g(targetView) - getVerticalHelper(layoutManager).k() : 0};
    }

    public final e0_2 getHorizontalHelper(v0_2 layoutManager) {
        e0_2 helper = this.horizontalHelper;
        // Built with f0_2.a on first use, and rebuilt when the cached helper is bound to a
        // different layout manager.
        if (helper == null || !kotlin.jvm.internal.Intrinsics.areEqual(helper.a, layoutManager)) {
            this.horizontalHelper = f0_2.a(layoutManager);
        }
        e0_2 current = this.horizontalHelper;
        if (current != null) {
            return current;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("horizontalHelper");
        throw null;
    }

    public final e0_2 getVerticalHelper(v0_2 layoutManager) {
        e0_2 helper = this.verticalHelper;
        // Uses the same caching as the horizontal helper, but builds with f0_2.c.
        if (helper == null || !kotlin.jvm.internal.Intrinsics.areEqual(helper.a, layoutManager)) {
            this.verticalHelper = f0_2.c(layoutManager);
        }
        e0_2 current = this.verticalHelper;
        if (current != null) {
            return current;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("verticalHelper");
        throw null;
    }
}
