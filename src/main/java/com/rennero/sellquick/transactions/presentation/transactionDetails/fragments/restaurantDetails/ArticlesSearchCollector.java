package com.rennero.sellquick.transactions.presentation.transactionDetails.fragments.restaurantDetails;

import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.rennero.sellquick.transactions.domain.models.transactionDetails.VoidedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The restaurant transaction details' rows, in compiled composable form. */
public final class ArticlesSearchCollector {
    private ArticlesSearchCollector() {
    }

    /**
     * One voided line: "quantity × name", where and by whom it was voided, and why; a tap calls onClick.
     * changed and defaults are Compose's bitmasks (the row has no defaulted parameters).
     */
    public static void VoidedItemRow(VoidedItem item, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        String text = item.getVoidQuantity() + " × " + item.getItemName() + "\n"
                + item.getParentType() + " " + item.getParentId() + " · " + item.getVoidedBy() + " · " + item.getVoidedAtDisplay() + "\n"
                + item.getReason();
        AndroidView_androidKt.AndroidView(TextView::new, Modifier.Companion, view -> {
            view.setText(text);
            view.setOnClickListener(v -> onClick.invoke());
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
