/*
 * Holds the settings for one dialog as public mutable fields and gives them value semantics:
 * equals, hashCode and toString walk the same fields in the same order, plus two fixed slots,
 * callback and multiChoiceCallBack, that are always null. Callers fill the fields directly, since
 * only the default constructor exists, so any field may be null except cancelable, which defaults
 * to false. Because equality and hashing read the live fields, changing one after the object is
 * used as a map key or set element makes it unfindable there.
 */
package com.dalnovik.library.uicomponents;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DialogParams {
    public Context context;
    public String negativeText;
    public String positiveText;
    /**
     * These are boxed Booleans, so null is a third state that equals and hashCode treat as
     * different from false.
     */
    public Boolean positiveTextAllCaps;
    public Boolean negativeTextAllCaps;
    public ButtonCallback onPositiveCallback;
    public ButtonCallback onNegativeCallback;
    public functions.ResultCallback onDismissCallback;
    public String title;
    public String extraSection;
    /**
     * This is primitive, so it is never null and equals compares it with ==.
     */
    public boolean cancelable;
    public CharSequence content;
    public DialogType dialogType;
    public List items;
    public Integer selectedItem;
    public List selectedIndices;
    public Integer inputType;
    public Float backgroundDim;
    public String preFillDataForEditText;
    public ArticlesPopularCollector inputFieldProperty;

    @Override
    public final int hashCode() {
        // Each field adds its hash, or 0 for null, and the sum is multiplied by 31 before the next
        // field, so field order matters. For example, swapping the values of title and
        // extraSection usually changes the result.
        int result = (context == null ? 0 : context.hashCode()) * 31;
        result = (result + (negativeText == null ? 0 : negativeText.hashCode())) * 31;
        result = (result + (positiveText == null ? 0 : positiveText.hashCode())) * 31;
        result = (result + (positiveTextAllCaps == null ? 0 : positiveTextAllCaps.hashCode())) * 31;
        result = (result + (negativeTextAllCaps == null ? 0 : negativeTextAllCaps.hashCode())) * 31;
        result = (result + (onPositiveCallback == null ? 0 : onPositiveCallback.hashCode())) * 31;
        result = (result + (onNegativeCallback == null ? 0 : onNegativeCallback.hashCode())) * 31;
        result = (result + (onDismissCallback == null ? 0 : onDismissCallback.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (extraSection == null ? 0 : extraSection.hashCode())) * 31;
        // cancelable is not hashed inline. The running result and the multiplier 31 go to a_2.j,
        // and its return value continues the chain.
        result = androidx.compose.animation.a_2.j(cancelable, result, 31);
        result = (result + (content == null ? 0 : content.hashCode())) * 31;
        result = (result + (dialogType == null ? 0 : dialogType.hashCode())) * 31;
        // the always-null callback adds 0, hence 31 * 31
        result = (result + (items == null ? 0 : items.hashCode())) * 961;
        result = (result + (selectedItem == null ? 0 : selectedItem.hashCode())) * 31;
        // the always-null multiChoiceCallBack adds 0 as well
        result = (result + (selectedIndices == null ? 0 : selectedIndices.hashCode())) * 961;
        result = (result + (inputType == null ? 0 : inputType.hashCode())) * 31;
        result = (result + (backgroundDim == null ? 0 : backgroundDim.hashCode())) * 31;
        result = (result + (preFillDataForEditText == null ? 0 : preFillDataForEditText.hashCode())) * 31;
        // The last field is added without a trailing multiply, which closes the chain.
        return result + (inputFieldProperty != null ? inputFieldProperty.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // After the identity check, each field is compared in hashCode order, and the method
        // returns false at the first difference.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof DialogParams)) {
            return false;
        }
        DialogParams dialogParams = (DialogParams) obj;
        // Intrinsics.areEqual is a null-aware equals: two nulls match, one null does not, and
        // otherwise the left value's equals decides.
        if (!Intrinsics.areEqual(this.context, dialogParams.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeText, dialogParams.negativeText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveText, dialogParams.positiveText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveTextAllCaps, dialogParams.positiveTextAllCaps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeTextAllCaps, dialogParams.negativeTextAllCaps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPositiveCallback, dialogParams.onPositiveCallback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onNegativeCallback, dialogParams.onNegativeCallback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDismissCallback, dialogParams.onDismissCallback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, dialogParams.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraSection, dialogParams.extraSection)) {
            return false;
        }
        if (this.cancelable != dialogParams.cancelable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, dialogParams.content)) {
            return false;
        }
        // dialogType is the only field compared by reference rather than through areEqual.
        if (this.dialogType != dialogParams.dialogType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, dialogParams.items)) {
            return false;
        }
        // callback is always null
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItem, dialogParams.selectedItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIndices, dialogParams.selectedIndices)) {
            return false;
        }
        // multiChoiceCallBack is always null
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputType, dialogParams.inputType)) {
            return false;
        }
        // Boxed Floats compare through Float.equals, so two NaN values count as equal and 0.0f
        // differs from -0.0f.
        if (!Intrinsics.areEqual((Object) this.backgroundDim, dialogParams.backgroundDim)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preFillDataForEditText, dialogParams.preFillDataForEditText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputFieldProperty, dialogParams.inputFieldProperty)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Every field is printed in declaration order under the name Parameters. The two
        // always-null slots are written as the literals callback=null and
        // multiChoiceCallBack=null.
        return "Parameters(context=" + this.context + ", negativeText=" + this.negativeText + ", positiveText=" + this.positiveText + ", positiveTextAllCaps=" + this.positiveTextAllCaps + ", negativeTextAllCaps=" + this.negativeTextAllCaps + ", onPositiveCallback=" + this.onPositiveCallback + ", onNegativeCallback=" + this.onNegativeCallback + ", onDismissCallback=" + this.onDismissCallback + ", title=" + this.title + ", extraSection=" + this.extraSection + ", cancelable=" + this.cancelable + ", content=" + this.content + ", dialogType=" + this.dialogType + ", items=" + this.items + ", callback=null, selectedItem=" + this.selectedItem + ", selectedIndices=" + this.selectedIndices + ", multiChoiceCallBack=null, inputType=" + this.inputType + ", backgroundDim=" + this.backgroundDim + ", preFillDataForEditText=" + this.preFillDataForEditText + ", inputFieldProperty=" + this.inputFieldProperty + ")";
    }
}
