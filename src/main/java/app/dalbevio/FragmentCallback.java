package app.dalbevio;

import android.view.View;

import com.rennero.sellquick.commondomain.models.ItemSelectionUiData;

import java.util.List;

import functions.NoArgFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The SKU picker's small steps, by kind: 0 supplies the stored batch layout (through SafeCall),
 * 1 the confirm button, 2 a change of the mapped selection, 3 back, 4 the rows the view model loaded.
 */
public final class FragmentCallback implements functions.ResultCallback, NoArgFunction, Function0<Unit> {
    public final ProductSkuFragment fragment;
    public final int kind;

    public FragmentCallback(ProductSkuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** Kind 0: the layout, given a continuation; kind 2: a selection change; kind 4: the loaded rows. */
    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return fragment.repository.getUiLayout(BATCH_LAYOUT);
            case 2: {
                ItemSelectionUiData selection = (ItemSelectionUiData) value;
                if (fragment.secondaryView != null) {
                    fragment.secondaryView.setText(String.valueOf(selection.getSelectedQuantity()));
                }
                if (fragment.confirmButton != null) {
                    fragment.confirmButton.setEnabled(selection.getHasSelection());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                fragment.adapterItems.clear();
                fragment.adapterItems.addAll((List) value);
                if (fragment.skuAdapter != null) {
                    fragment.skuAdapter.setItems(fragment.adapterItems);
                }
                if (fragment.emptyLayout != null) {
                    fragment.emptyLayout.setVisibility(fragment.adapterItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            }
            default:
                return invoke();
        }
    }

    /** Kind 1: the picked rows are confirmed; kind 3: the picker closes. */
    @Override
    public Unit invoke() {
        if (kind == 1 && fragment.mappingSelector != null) {
            fragment.mappingSelector.finishSelection();
        }
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    /** The name of the stored layout of the batch columns. */
    public static final String BATCH_LAYOUT = "batch_selection";
}
