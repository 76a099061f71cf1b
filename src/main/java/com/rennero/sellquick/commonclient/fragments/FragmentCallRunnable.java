/*
 * Defers a call on an item list controller so it can run later as a Runnable. Kind 0 refreshes the
 * stored index, and any other kind scrolls to it.
 */
package com.rennero.sellquick.commonclient.fragments;

public final class FragmentCallRunnable implements Runnable {

    // selects which controller call runs for the stored index
    public final int kind;
    public final ItemListController controller;
    public final int index;

    /**
     * Arguments arrive as controller, index, kind, which differs from the field order.
     */
    public FragmentCallRunnable(ItemListController controller, int index, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        int index = this.index;
        ItemListController itemListController = this.controller;
        switch (this.kind) {
            case 0:
                itemListController.refreshItem(index);
                return;
            default:
                itemListController.scrollToItem(index);
                return;
        }
    }
}
