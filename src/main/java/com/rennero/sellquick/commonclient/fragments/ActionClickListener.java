/*
 * Routes a click on a checkout control to one of three behaviours chosen by the action code fixed
 * at construction. Code 0 shows the fragment's note dialog, code 1 opens the tax split-up screen,
 * and any other value goes to the cart observer's footer handler.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Intent;
import android.view.View;

import com.rennero.library.utils.androidgftutils.SyncRunner;
import com.rennero.sellquick.commonclient.modals.SplitUpActivity;
import com.rennero.sellquick.observer.CartObserver;
import com.rennero.sellquick.organization.data.repository.OrganizationRepositoryImpl;
import com.rennero.sellquick.organization.domain.model.Organization;

import java.util.HashMap;

/**
 * Click listener for CheckoutFragment actions. {@code action} selects which
 * handler runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final CheckoutFragment fragment;

    public ActionClickListener(CheckoutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.noteDialog.show();
                break;

            case 1: {
                CheckoutFragment f = fragment;
                String taxType = "";
                Organization organization = ((OrganizationRepositoryImpl) f.domainContext.getOrganizationRepository())
                        .getOrganization();
                if (organization != null) taxType = organization.getTaxType();
                // The split-up opens only for a non-empty cart whose organization tax type is
                // exactly "GST". With no organization the type stays empty, so the click does
                // nothing.
                if (!f.cart.isEmpty() && taxType.equals("GST")) {
                    // FragmentTask code 11 is awaited synchronously on the click thread. An empty
                    // map skips the screen. Otherwise the map awaited for the extra is sent under
                    // "splitUp" with mode "Tax".
                    HashMap taxSplitUp = (HashMap) SyncRunner.await(new FragmentTask(f, 11));
                    if (!taxSplitUp.isEmpty()) {
                        Intent intent = new Intent(f.getActivity(), SplitUpActivity.class);
                        intent.putExtra("splitUp", (HashMap) SyncRunner.await(new FragmentTask(f, 11)));
                        intent.putExtra("splitUpMode", "Tax");
                        f.startActivity(intent);
                    }
                }
            }
            break;

            default:
                ((CartObserver) fragment.cartObserver).getHandler().handleFooterAction();
                break;
        }
    }
}
