/*
 * Packs one of several deferred calls into one object that implements a one-argument invoke, so a
 * caller can run the call later and supply the last argument then. The kind field picks the
 * branch. Target, argument and extra are cast to whatever that branch expects, so a kind paired
 * with the wrong objects fails with a ClassCastException only when invoke runs. Kinds 0, 3, 4, 5
 * and the default return the callee's result unchanged, while kinds 1 and 2 act through side
 * effects and return Unit.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.ProductSKU;
import com.rennero.sellquick.kit.presentation.KitDialogHelper;
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment;
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.ArticleAction;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DaoContinuationInvoker implements Yd.l_2 {

    // selects which lambda body runs for the stored target and arguments
    public final int kind;
    /**
     * Receiver whose type depends on kind: a CartFragment for kinds 0 and 1, a PrechatFormFragment
     * for kind 2, and a data-access object for the rest.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DaoContinuationInvoker(int kind, Object target, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object data) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        Object liveData = this.extra;
        Object liveData2 = this.argument;
        Object object = this.target;
        switch (i2) {
            case 0: {
                CartFragment cartFragment = (CartFragment) object;
                Long lastCalledGroupId = (Long) liveData2;
                HashMap hashMap = (HashMap) liveData;
                // In kind 0 the argument is the customer id (Long) and extra is the field map,
                // while the value given to invoke is the Continuation passed on to updateCustomer.
                return cartFragment.repositories.customerRepository().updateCustomer(lastCalledGroupId, hashMap, (Continuation) data);
            }


            case 1: {

                String string = "reserveStockAndAddItem.kitShortage";
                List list = (List) data;
                CartFragment parentFragment = (CartFragment) object;
                Runnable task = (Runnable) liveData2;
                ProductSKU sku = (ProductSKU) liveData;

                // The shortage is traced on every path, and the task runs on both branches, so the
                // caller's follow-up happens whether or not the dialog can be shown.
                parentFragment.trace(string);
                // requireActivity throws when the fragment is detached, so a detached fragment
                // skips the status message, the dialog and the view refresh and only runs the
                // task.
                if (!parentFragment.isAdded()) {
                    task.run();
                } else {
                    sku.setStatusMessage("Insufficient stock");
                    // Here the value given to invoke is the list shown in the shortage dialog, not
                    // a Continuation.
                    KitDialogHelper.showKitShortage(parentFragment.requireActivity(), list);
                    parentFragment.updateCartView(false);
                    task.run();
                }
                return unit;
            }

            case 2: {
                PrechatFormFragment prechatFormFragment = (PrechatFormFragment) object;
                // Kind 2 passes the message, the list and the invoke value cast to Boolean to the
                // static form helper, then returns Unit.
                PrechatFormFragment.Q(prechatFormFragment, (Message) liveData2, (ArrayList) liveData, (Boolean) data);
                return unit;
            }

            case 3: {
                ArticleAction articleAction = (ArticleAction) liveData;
                String chid = (String) liveData2;
                com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.l_2 articlesDao = (com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.l_2) object;
                return com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.dao.a_2.b(articlesDao, chid, articleAction, (Continuation) data);
            }

            case 4: {
                com.zoho.livechat.android.modules.messages.data.local.dao.D_2 messagesDao = (com.zoho.livechat.android.modules.messages.data.local.dao.D_2) object;
                List list = (List) liveData;
                return com.zoho.livechat.android.modules.messages.data.local.dao.a_2.a(messagesDao, (String) liveData2, list, (Continuation) data);
            }

            case 5: {
                com.zoho.livechat.android.modules.messages.data.local.dao.D_2 messagesDao = (com.zoho.livechat.android.modules.messages.data.local.dao.D_2) object;
                String str = (String) liveData;
                return com.zoho.livechat.android.modules.messages.data.local.dao.a_2.d(messagesDao, (String) liveData2, str, (Continuation) data);
            }

            // Any kind not matched above, including numbers above 5 and negative ones, lands here
            // and expects two Pair values.
            default:
                com.zoho.livechat.android.modules.messages.data.local.dao.D_2 messagesDao = (com.zoho.livechat.android.modules.messages.data.local.dao.D_2) object;
                Pair pair1 = (Pair) liveData2;
                Pair pair2 = (Pair) liveData;
                return com.zoho.livechat.android.modules.messages.data.local.dao.a_2.b(messagesDao, pair1, pair2, (Continuation) data);
        }
    }
}
