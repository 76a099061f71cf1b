/*
 * Shows the cart's additional-info choices as a bottom sheet. The view is a vertical LinearLayout
 * built in code, with one text row for each entry in the callback model's action buttons.
 */
package com.rennero.sellquick.commonclient.fragments.composable.additional_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rennero.sellquick.commonclient.AdditionalInfoCallback;

/** The cart's additional-info sheet: one row per action the cart offers. */
public class AdditionalInfoBottomSheet extends BottomSheetDialogFragment {
    /**
     * Null when the system built the sheet through the no-arg constructor.
     */
    public final AdditionalInfoCallback callback;

    public AdditionalInfoBottomSheet(AdditionalInfoCallback callback) {
        this.callback = callback;
    }

    /** The system's restore after the screen was recreated: the cart's callback is gone, so the sheet closes. */
    public AdditionalInfoBottomSheet() {
        this(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // onCreateView must still return a view, so the empty list is returned while the sheet is
        // dismissed.
        if (callback == null) {
            dismissAllowingStateLoss();
            return list;
        }
        for (Object button : callback.model.getActionButtons()) {
            TextView row = new TextView(inflater.getContext());
            // Each row shows the button's string form; a null entry shows as "null".
            row.setText(String.valueOf(button));
            list.addView(row);
        }
        return list;
    }
}
