package com.rennero.sellquick.commonclient.fragments;

/** Refreshes or scrolls to one row of the checkout fragment's cart list. */
public final class ItemListController {
    public final CheckoutFragment fragment;
    public boolean isEditing;

    public ItemListController(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    /** Redraws every row of the cart list. */
    public void refreshItems() {
        fragment.cartAdapter.notifyDataSetChanged();
    }

    public void refreshItem(int index) {
        fragment.cartAdapter.notifyItemChanged(fragment.cartAdapter.toAdapterPosition(index));
    }

    public void scrollToItem(int index) {
        fragment.recyclerView.scrollToPosition(fragment.cartAdapter.toAdapterPosition(index));
    }

    /** The running item search of the cart (null when none runs). */
    public kotlinx.coroutines.Job searchJob;
    public boolean orderListVisible;

    /** Shows or hides the table's order list, then runs [onShown]. */
    public void show(boolean visible, kotlin.jvm.functions.Function0<kotlin.Unit> onShown) {
        orderListVisible = visible;
        onShown.invoke();
    }

    /** Loads the selected table's order into the cart, then tells [callback] (true when loaded). */
    public static void loadTableOrder(ItemListController controller, boolean showProgress, boolean silent,
                                      kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback, int mode) {
        boolean loaded = controller.fragment.getActivity() instanceof com.rennero.sellquick.mvvm.sales.SalesActivity
                && ((com.rennero.sellquick.mvvm.sales.SalesActivity) controller.fragment.getActivity()).loadSelectedTableOrder();
        controller.fragment.refreshCartView();
        callback.invoke(loaded);
    }

    /** Redraws every row (e.g. after edit mode changed). */
    public void refresh() {
        fragment.cartAdapter.notifyDataSetChanged();
    }
}
