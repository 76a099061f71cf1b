package com.rennero.sellquick.restaurant.online_orders.presentation.common;

import androidx.compose.runtime.k_2;

import functions.NoArgFunction;
import functions.ResultCallback;

/** The online-order sheets' bodies as their compiled callers call them (composer and masks passed in). */
public final class ArticleResourceCollector {
    private ArticleResourceCollector() {
    }

    public static void AcceptPreparationContent(int resId, boolean readOnly, NoArgFunction onDismiss, ResultCallback onAccept,
                                                boolean accepted, k_2 composer, int changed, int defaults) {
        AcceptPreparationPanelKt.AcceptPreparationPanel(resId, readOnly, onDismiss, onAccept, accepted, composer.composer, 0);
    }
}
