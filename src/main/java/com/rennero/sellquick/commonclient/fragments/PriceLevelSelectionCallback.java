/*
 * Result handler for the async price-level request started from the checkout fragment. Given the
 * result list, it either opens the bill-wise price-level picker or explains with an info message
 * why it cannot. The checks run in a fixed order, and the first failure ends the call: empty list,
 * the PRCELVL switch, a store-specific setting, then a blocking PriceLevelCheck. Errors are shown
 * to the user and logged as a failed additional-options operation.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.os.Bundle;

import com.rennero.library.utils.androidgftutils.AsyncResultCallback;
import com.rennero.library.utils.androidgftutils.AsyncUtils;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus;
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction;
import com.rennero.sellquick.commonclient.PriceLevelCheck;
import com.rennero.sellquick.commonclient.modals.PriceLevelFragment;
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2;
import com.dalnovik.library.TransitionAnimation;

import java.util.List;
import java.util.Locale;

import logging.ApiLogger;

public final class PriceLevelSelectionCallback extends AsyncResultCallback {
    public final CheckoutFragment checkoutFragment;
    /**
     * The label captured when the request began; it is used in every info message.
     */
    public final String priceLevelLabel;

    public PriceLevelSelectionCallback(CheckoutFragment checkoutFragment, String priceLevelLabel) {
        this.checkoutFragment = checkoutFragment;
        this.priceLevelLabel = priceLevelLabel;
    }

    @Override // com.rennero.library.utils.androidgftutils.AsyncResultCallback
    public final void onSuccess(Object result) {
        boolean isEmpty = ((List) result).isEmpty();
        String label = this.priceLevelLabel;
        CheckoutFragment checkoutFragment = this.checkoutFragment;
        if (isEmpty) {
            String format = checkoutFragment.getString(2132021423);
            // Lowercased with the default locale here, but with Locale.ROOT in the store-setting
            // message below.
            String lowerCase = label.toLowerCase();
            Object[] formatArgs = new Object[1];
            formatArgs[0] = lowerCase;
            checkoutFragment.messagesUtil.showInfo(String.format(format, formatArgs));
            return;
        }
        if (!checkoutFragment.featureFlags.getSwitch("PRCELVL").switchValue()) {
            checkoutFragment.messagesUtil.showInfo(String.format(checkoutFragment.getString(2132018781), label));
            return;
        }
        // The setting key is derived from the store id by s5_2.c, so this gate can differ per
        // store.
        if (!checkoutFragment.featureFlags.getSetting(s5_2.c(checkoutFragment.getStoreId())).switchValue()) {
            checkoutFragment.messagesUtil.showInfo(String.format(checkoutFragment.getString(2132021316), label.toLowerCase(Locale.ROOT)));
            return;
        }
        // Blocks the calling thread until PriceLevelCheck finishes; false means the picker is not
        // offered.
        if (!((Boolean) AsyncUtils.runBlocking(new PriceLevelCheck(this, 4))).booleanValue()) {
            checkoutFragment.messagesUtil.showInfo(String.format(checkoutFragment.getString(2132020033), label));
            return;
        }
        // No message is shown when the fragment is detached from its activity or a picker with
        // this tag is already showing, so a second request does not stack another picker.
        if (checkoutFragment.getActivity() == null || checkoutFragment.getParentFragmentManager().findFragmentByTag("price_level_fragment_tag") != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fullscreen_in", "portrait_and_landscape");
        // A non-positive cart price-level id is left out of the arguments, while the default id is
        // always sent.
        if (checkoutFragment.cart.getPriceLevelId() > 0) {
            bundle.putLong("priceLevelId", checkoutFragment.cart.getPriceLevelId());
        }
        bundle.putLong("defaultPriceLevelId", checkoutFragment.defaultPriceLevelId);
        bundle.putString("price_level_nature", "bill_wise");
        bundle.putSerializable("transition_animation", TransitionAnimation.SLIDE_UP.INSTANCE);
        bundle.putBoolean("should_show_transition_animation", true);
        PriceLevelFragment priceLevelFragment = new PriceLevelFragment();
        priceLevelFragment.setArguments(bundle);
        priceLevelFragment.show(checkoutFragment.getParentFragmentManager(), "price_level_fragment_tag");
        // The listener is set right after show(), so a choice made in this picker reaches
        // PriceLevelChangeHandler for the same checkout fragment.
        priceLevelFragment.changeListener = new PriceLevelChangeHandler(checkoutFragment);
    }

    @Override // com.rennero.library.utils.androidgftutils.AsyncResultCallback
    public final void onError(Throwable error) {
        CheckoutFragment checkoutFragment = this.checkoutFragment;
        checkoutFragment.messagesUtil.showError(error.getMessage());
        ApiLogger.log(checkoutFragment.getLogContext(), LogPrimaryAction.OPERATION, LogSubAction.ADDITIONAL_OPTIONS, LogStatus.FAILURE, null, error);
    }
}
