/*
 * Draws the kitchen note dialog's content: it passes the dialog's current note, the given modifier
 * and the size flag to KitchenNoteScreen. Save hands the text to the dialog's onSubmit and then
 * closes the dialog, while Cancel only closes it.
 */
package com.rennero.sellquick.commonclient.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The kitchen note dialog's content: {@link KitchenNoteScreenKt#KitchenNoteScreen} with the dialog's
 * note; Save hands the text to the dialog's onSubmit and closes it, Cancel closes it.
 */
public final class KitchenNoteScreen$onCreateView$composeView$1$1 implements Function2<Composer, Integer, Unit> {
    private final boolean isExpanded;
    private final q_2 modifier;
    private final KitchenNoteDialogFragment dialog;

    public KitchenNoteScreen$onCreateView$composeView$1$1(boolean isExpanded, q_2 modifier, KitchenNoteDialogFragment dialog) {
        this.isExpanded = isExpanded;
        this.modifier = modifier;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the caller marks the inputs unchanged and the composer is skipping, the content
        // drawn last time stays and nothing is recomposed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        KitchenNoteScreenKt.KitchenNoteScreen(dialog.noteText, modifier.modifier, isExpanded, text -> {
            dialog.onSubmit.invoke(text);
            // The dialog closes only after onSubmit has run, so the submit runs while the dialog
            // is still attached; the state-loss variant does not throw if the host has already
            // saved its state.
            dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }, () -> {
            dialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
