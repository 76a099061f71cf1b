/*
 * Dispatches one two-argument callback to three unrelated behaviors chosen by the action code
 * given at construction, each casting target and both arguments to its own types. Action 0 builds
 * the cart's additional-info bottom sheet from a list of action buttons and hands it, with a child
 * fragment manager, to d7_2.n. Action 1 forwards a failure code and message to an optional
 * OpenResourceListener. Any other code compares one coroutine context element with a
 * SafeCollector's collectContext. The action code must match the target's type, or the first cast
 * throws ClassCastException.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.rennero.sellquick.commonclient.AdditionalInfoCallback;
import com.rennero.sellquick.commonclient.SalesCartController;
import com.rennero.sellquick.commonclient.fragments.composable.additional_info.AdditionalInfoBottomSheet;
import com.rennero.sellquick.commonclient.fragments.composable.additional_info.AdditionalInfoModel;
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener;

import java.util.ArrayList;

import functions.CoroutineBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.f_2;
import kotlin.coroutines.g_2;
import kotlinx.coroutines.B_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.o_2;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.v_2;

public final class AdditionalInfoActionHandler implements CoroutineBlock {
        public final int action;

        public final Object target;

        public AdditionalInfoActionHandler(Object target, int action) {
                this.action = action;
                this.target = target;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
                int action = this.action;
                Object target = this.target;
                switch (action) {
                        case 0:
                                CartFragment cartFragment = (CartFragment) target;
                                Context context = (Context) p1;
                                ArrayList actionButtons = (ArrayList) p2;
                                SalesCartController salesCartController = cartFragment.salesCartController;
                                // getClass() here only forces a NullPointerException when the
                                // fragment has no controller, before any sheet is built.
                                salesCartController.getClass();
                                Intrinsics.checkNotNullParameter(actionButtons, "actionButtons");
                                AdditionalInfoModel additionalInfoModel = new AdditionalInfoModel(salesCartController.getFragment());
                                additionalInfoModel.setActionButtons(actionButtons);
                                // The callback receives the same model and the same button list
                                // that the model was given, so both see one set of buttons.
                                AdditionalInfoCallback additionalInfoCallback = new AdditionalInfoCallback(salesCartController, additionalInfoModel, actionButtons);
                                AdditionalInfoBottomSheet bottomSheet = new AdditionalInfoBottomSheet(additionalInfoCallback);
                                FragmentManager childFragmentManager = salesCartController.getFragment().getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                                // The sheet goes to the child fragment manager of the controller's
                                // fragment under a fixed tag. This case returns null, while the
                                // other cases return Unit or an Integer.
                                d7_2.n(bottomSheet, childFragmentManager, "CART_ADDITIONAL_INFO_BOTTOM_SHEET");
                                return null;
                        case 1:
                                OpenResourceListener openResourceListener = (OpenResourceListener) target;
                                Integer code = (Integer) p1;
                                String message = (String) p2;
                                // With a null listener the failure is dropped, but Unit is still
                                // returned.
                                if(openResourceListener != null) {
                                        openResourceListener.onFailure(code, message);
                                }
                                return Unit.INSTANCE;
                        default:
                                SafeCollector safeCollector = (SafeCollector) target;
                                // p1 is an Integer count and p2 a context element. Each return is
                                // that count, the count plus one, or Integer.MIN_VALUE.
                                int count = ((Integer) p1).intValue();
                                f_2 element = (f_2) p2;
                                g_2 key = element.getKey();
                                // Looks up the collector's own element under the same key, so the
                                // two contexts are compared key by key.
                                f_2 collectElement = safeCollector.collectContext.get(key);
                                // Elements under the key B_2.b are cast to h0_2 and compared by
                                // ancestry instead of by plain identity.
                                if(key == B_2.b) {
                                        h0_2 collectJob = (h0_2) collectElement;
                                        h0_2 current = (h0_2) element;
                                        h0_2 emissionParent = null;
                                        // Walk up past scope coroutines to find the job that emitted the value
                                        while(current != null) {
                                                // The walk stops at the first element that is either
                                                // the collect-side value itself or not a v_2. That
                                                // element is the one compared below.
                                                if(current == collectJob || !(current instanceof v_2)) {
                                                        emissionParent = current;
                                                        break;
                                                }
                                                v_2 scopeCoroutine = (v_2) current;
                                                // A null handle from o0_2.b ends the walk with
                                                // emissionParent left null.
                                                o_2 parentHandle = (o_2) o0_2.b.get(scopeCoroutine);
                                                if(parentHandle != null) {
                                                        current = parentHandle.getParent();
                                                        continue;
                                                }
                                                current = null;
                                        }
                                        // Any difference, including a null result against a
                                        // non-null collect-side value, throws the
                                        // IllegalStateException below instead of returning a
                                        // count.
                                        if(emissionParent != collectJob) {
                                                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                                        }
                                        // When both sides are null the check passes and count
                                        // comes back unchanged. Otherwise it grows by one, so
                                        // count 2 becomes 3.
                                        return Integer.valueOf(collectJob != null ? count + 1 : count);
                                }
                                // For every other key, identity with the collector's element adds
                                // one (2 becomes 3). Any other element yields Integer.MIN_VALUE.
                                return Integer.valueOf(element != collectElement ? Integer.MIN_VALUE : count + 1);
                            }
            }
}
