package com.rennero.sellquick.held_invoice.presentation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnovik.library.uicomponents.MessageDisplay;
import com.rennero.sellquick.R;
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment;
import com.rennero.sellquick.commonclient.fragments.ApprovalResultCallback;
import com.rennero.sellquick.commonclient.fragments.CheckoutFragment;
import com.rennero.sellquick.domain.cart.HeldCartViewModel;
import com.rennero.sellquick.domain.cart.ShoppingCart;

import java.util.ArrayList;
import java.util.List;

/**
 * The held carts of the checkout fragment it is shown on. Picking one puts it back in the cart; with
 * the switch INVOICE_RECALL_CART on, a manager approves that first.
 */
public class HeldInvoiceDialogFragment extends DialogFragment {
    public CheckoutFragment checkoutFragment;
    public MessageDisplay messageDisplay;
    public final List<HeldCartViewModel> heldCarts = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        checkoutFragment = parent instanceof CheckoutFragment ? (CheckoutFragment) parent : null;
        messageDisplay = new MessageDisplay(context);
        heldCarts.clear();
        if (checkoutFragment != null) {
            for (ShoppingCart cart : checkoutFragment.cartManager.shoppingCartRepository.getHeldCarts()) {
                heldCarts.add(new HeldCartViewModel(cart));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<String> rows = new ArrayList<>();
        for (HeldCartViewModel held : heldCarts) {
            rows.add(getString(R.string.held_cart_row, held.shopppingCart.getLineItems().size(), held.shopppingCart.getTotal()));
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> recall(heldCarts.get(position)));
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.held_carts_title).setView(list).create();
    }

    /** Puts [held] back in the cart, after a manager's approval when the switch INVOICE_RECALL_CART is on. */
    public void recall(HeldCartViewModel held) {
        if (!checkoutFragment.featureFlags.getSwitch("INVOICE_RECALL_CART").switchValue()) {
            recallHeldCart(held);
            return;
        }
        String cartId = held.shopppingCart.getShoppingCartUUID();
        ApprovalBottomSheetDialogFragment.request(getChildFragmentManager(), cartId, cartId, "INVOICE_RECALL_CART",
                getString(R.string.approval_recall_reason), new ApprovalResultCallback(this, cartId, "INVOICE_RECALL_CART", held, 2));
    }

    /** The held cart leaves the held list and becomes the cart being sold. */
    public void recallHeldCart(HeldCartViewModel held) {
        heldCarts.remove(held);
        checkoutFragment.cartManager.shoppingCartRepository.getHeldCarts().remove(held.shopppingCart);
        checkoutFragment.recallCart(held.shopppingCart);
        dismissAllowingStateLoss();
    }
}
