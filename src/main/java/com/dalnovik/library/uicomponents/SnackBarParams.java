/*
 * Immutable value holder for a snackbar request, with equality, hashing and printing over all six
 * fields in declaration order. context and layout are checked non-null at construction; the text,
 * callback and gravity fields may be null.
 */
package com.dalnovik.library.uicomponents;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SnackBarParams {
    public final Context context;
    public final String content;
    public final String actionText;
    public final View layout;
    public final functions.NoArgFunction actionCallBack;
    public final Integer gravity;

    /**
     * checkNotNullParameter throws at construction if context or layout is null. This lets
     * hashCode call their hashCode without a null guard.
     */
    public SnackBarParams(Context context, String content, String actionText, View layout, functions.NoArgFunction actionCallBack, Integer gravity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.context = context;
        this.content = content;
        this.actionText = actionText;
        this.layout = layout;
        this.actionCallBack = actionCallBack;
        this.gravity = gravity;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order with null-aware Intrinsics.areEqual, stopping
        // at the first difference. instanceof also makes equals(null) return false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackBarParams)) {
            return false;
        }
        SnackBarParams snackBarParams = (SnackBarParams) obj;
        if (!Intrinsics.areEqual(this.context, snackBarParams.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, snackBarParams.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionText, snackBarParams.actionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layout, snackBarParams.layout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionCallBack, snackBarParams.actionCallBack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gravity, snackBarParams.gravity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each value is added and then multiplied by 31, with 0 for a null optional field. For
        // example, a gravity of 3 adds just 3 at the end, while the same 3 in any earlier slot
        // would be multiplied by 31 at least once.
        int result = this.context.hashCode() * 31;
        result = (result + (this.content == null ? 0 : this.content.hashCode())) * 31;
        result = (result + (this.actionText == null ? 0 : this.actionText.hashCode())) * 31;
        result = (this.layout.hashCode() + result) * 31;
        result = (result + (this.actionCallBack == null ? 0 : this.actionCallBack.hashCode())) * 31;
        return result + (this.gravity != null ? this.gravity.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Each field is printed in declaration order, and null fields appear as null.
        return "SnackBarParams(context=" + this.context + ", content=" + this.content + ", actionText=" + this.actionText + ", layout=" + this.layout + ", actionCallBack=" + this.actionCallBack + ", gravity=" + this.gravity + ")";
    }
}
