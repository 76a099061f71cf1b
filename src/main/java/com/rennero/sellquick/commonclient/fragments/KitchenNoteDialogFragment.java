/*
 * Shows the kitchen note as a Compose dialog whose styling follows DeviceConfig.deviceType.
 * onCreateDialog chooses the theme, onCreateView builds the ComposeView whose screen reaches the
 * fragment, and onStart sets the window's input mode and width. Device type 0 gets the fixed
 * theme, expanded layout and adjustLayout; other types use the default theme.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.y0_2;

import functions.ResultCallback;
import com.dalnovik.library.BaseDialogFragment;
import com.dalnovik.library.composable.DialogModifiers;
import com.dalnovik.library.ui.DialogWidthCalculator;
import config.DeviceConfig;

/**
 * Compose dialog fragment that hosts the kitchen note screen for
 * {@code noteText}; {@code onSubmit} is handed to the screen.
 */
public final class KitchenNoteDialogFragment extends BaseDialogFragment {

    /**
     * The note text and onSubmit are kept for the Compose screen, which receives this fragment
     * itself.
     */
    public final String noteText;
    public final ResultCallback onSubmit;

    public KitchenNoteDialogFragment(String noteText, ResultCallback onSubmit) {
        this.noteText = noteText;
        this.onSubmit = onSubmit;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        /* The fixed theme applies only for device type 0 */
        Integer forcedTheme = 2132083184;
        // For example, device type 1 drops the fixed theme, so getTheme() supplies the dialog's
        // theme.
        if (DeviceConfig.deviceType != 0) {
            forcedTheme = null;
        }
        int forcedThemeResId = forcedTheme != null ? forcedTheme : getTheme();
        return new ThemedDialog(forcedThemeResId, 0, context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        Context context = requireContext();
        ComposeView composeView = new ComposeView(context, null, 6);
        // The ComposeView follows the composition strategy y0_2.b.
        composeView.setViewCompositionStrategy(y0_2.b);
        KitchenNoteDialogFragment dialog = this;
        // The expanded flag feeds both the dialog modifier and the note screen, so they stay in
        // agreement.
        boolean isExpanded = DeviceConfig.deviceType == 0;
        androidx.compose.ui.q_2 dialogModifier = DialogModifiers.forLayout(isExpanded);
        KitchenNoteScreen$onCreateView$composeView$1$1 noteScreen = new KitchenNoteScreen$onCreateView$composeView$1$1(isExpanded, dialogModifier, dialog);
        Object thisClass = androidx.compose.runtime.internal.b_2.a;
        composeView.setContent(new androidx.compose.runtime.internal.a_2(-1661585278, noteScreen, true));
        return composeView;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The input mode is set before super.onStart, and only when both the dialog and
                // its window exist.
                window.setSoftInputMode(21);
            }
        }
        super.onStart();
        Context context = requireContext();
        DialogWidthCalculator widthCalculator = new DialogWidthCalculator(context);
        // requireDialog throws if no dialog exists, unlike the null-checked getDialog above;
        // DialogWidthCalculator then sizes the window.
        Dialog dialog_ = requireDialog();
        widthCalculator.apply(dialog_.getWindow(), null);
        // The extra layout adjustment applies only to device type 0, matching the expanded layout
        // chosen in onCreateView.
        if (DeviceConfig.deviceType == 0) {
            adjustLayout();
        }
    }
}
