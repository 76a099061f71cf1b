/*
 * Dialog button listener tied to one cart position. Action 0 removes that item, asking for
 * confirmation first when the fragment requires it. Any other action refreshes the item's row and
 * dismisses the dialog.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.commonclient.adapters.CartAdapter;
import com.dalnovik.library.uicomponents.CustomDialog;
import com.dalnovik.library.uicomponents.DialogClickListener;

public final class QuantityDialogListener implements DialogClickListener {
        public final int action;

        public final CartFragment fragment;

        public final int position;

        public QuantityDialogListener(CartFragment cartFragment, int position, int action) {
                this.action = action;
                this.fragment = cartFragment;
                this.position = position;
        }

        @Override
        public final void onClick(CustomDialog dialog) {
                int action = this.action;
                int position = this.position;
                CartFragment cartFragment = this.fragment;
                switch (action) {
                        case 0:
                                int initState = CartFragment.INIT_STATE;
                                // With confirmation, removal is deferred to a RemoveCartItemTask
                                // for the same position. Without it, removeItemAt runs at once
                                // with false.
                                if(cartFragment.needsRemovalConfirmation()) {
                                        cartFragment.confirmRemoval(position, new RemoveCartItemTask(cartFragment, position));
                                } else {
                                        cartFragment.removeItemAt(position, false);
                                }
                                break;
                        default:
                                CartAdapter cartAdapter = cartFragment.cartAdapter;
                                // The stored position is mapped through toAdapterPosition before
                                // the row is refreshed. Only this branch dismisses the dialog
                                // itself.
                                cartAdapter.notifyItemChanged(cartAdapter.toAdapterPosition(position));
                                dialog.dismiss();
                                break;
                    }
        }
}
