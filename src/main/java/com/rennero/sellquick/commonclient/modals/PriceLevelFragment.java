package com.rennero.sellquick.commonclient.modals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.rennero.sellquick.R;
import com.rennero.sellquick.core.DalnovikAppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a price level for the bill from the active rows of PriceLevel ("None" first). The picked
 * level applies to the cart's new items or to all of them.
 */
public class PriceLevelFragment extends DialogFragment {
    public enum PriceListModificationType {
        NEW_ITEMS,
        ALL_ITEMS,
    }

    public PriceLevelChangeListener changeListener;
    private final List<Long> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private int checked;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        long current = args.getLong("priceLevelId", args.getLong("defaultPriceLevelId", 0));
        ids.add(0L);
        names.add(getString(R.string.price_level_none));
        try (Cursor cursor = DalnovikAppDatabase.getInstance(requireContext()).getOpenHelper().getReadableDatabase()
                .query("SELECT id, name FROM PriceLevel WHERE status = 'active' ORDER BY name")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                names.add(cursor.getString(1));
            }
        }
        checked = Math.max(0, ids.indexOf(current));
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.price_level_title)
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (d, which) -> checked = which)
                .setPositiveButton(R.string.price_level_all_items, (d, w) -> pick(PriceListModificationType.ALL_ITEMS))
                .setNeutralButton(R.string.price_level_new_items, (d, w) -> pick(PriceListModificationType.NEW_ITEMS))
                .create();
    }

    private void pick(PriceListModificationType type) {
        if (changeListener != null) {
            changeListener.onPriceLevelSet(ids.get(checked), type);
        }
    }
}
