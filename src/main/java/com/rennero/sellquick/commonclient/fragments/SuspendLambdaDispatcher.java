/*
 * Bundles many small deferred actions into one object that implements a one-argument invoke, so
 * cart, customer, product, chat and other code can pass a prepared call around and run it later.
 * The kind field picks the branch, and target and argument are cast to whatever that branch
 * expects. The value given to invoke is the Continuation for the suspending calls; kind 13 takes a
 * string builder, kinds 14 and 16 take a Boolean, and kinds 17 and the default ignore it. Branches
 * that make a repository or data-access call return its result as is; kind 13 returns null and the
 * other side-effect branches return Unit.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.dalbevio.ProductSkuFragment;

import com.rennero.sellquick.commondomain.dbmodels.Customers;
import com.rennero.sellquick.commondomain.viewmodels.SearchDetail;
import com.rennero.sellquick.commondomain.viewmodels.ShippingAddressViewModel;
import com.rennero.sellquick.core.data.repository.StateRepository;
import com.rennero.sellquick.customer.CustomerHolder;
import com.rennero.sellquick.deliveryAddress.data.repository.DeliveryAddressRepository;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.CartSummary;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;
import com.rennero.sellquick.product.data.repository.ProductRepository;
import com.zoho.apptics.core.user.AppticsUserInfo;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment;
import com.zoho.livechat.android.ui.adapters.viewholder.R0_2;

import handlers.RunnableHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import theme.DrawableTintUtil;

public final class SuspendLambdaDispatcher implements Yd.l_2 {

    // selects which lambda body runs for the stored target and argument
    public final int kind;
    /**
     * Receiver whose type depends on kind: CartFragment for 0 to 3, CartHolder for 4 to 6,
     * ChainedCallback for 7, CustomerHolder for 8 and 9, a line item for 10, and a different
     * receiver for each later kind.
     */
    public final Object target;
    public final Object argument;

    public SuspendLambdaDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object data) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        Object liveData = this.argument;
        Object object = this.target;
        switch (i2) {
            case 0: {
                CartFragment fragment = (CartFragment) object;
                // Kind 0 loads the customer whose id is the argument and passes true as the second
                // parameter; kind 8 makes the same call through a holder's repository and passes
                // false.
                return fragment.repositories.customerRepository().getCustomer((Long) liveData, true, (Continuation) data);
            }

            case 1: {
                CartFragment fragment = (CartFragment) object;
                return ((DeliveryAddressRepository) fragment.repositories.deliveryAddressRepository()).saveShippingAddress((ShippingAddressViewModel) liveData, (Continuation) data);
            }
            case 2: {
                CartFragment fragment = (CartFragment) object;
                // A null argument becomes an empty string before the call, so getStates never
                // receives null from this branch.
                return ((StateRepository) fragment.stateRepository).getStates((String) liveData == null ? "" : (String) liveData, (Continuation) data);

            }
            case 3: {
                CartFragment fragment = (CartFragment) object;
                return fragment.customerLoader.load(((Customers) liveData).id, (Continuation) data);

            }

            case 4: {
                // Kinds 4, 5 and 6 have identical bodies: each casts the holder's host to
                // CartFragment and fetches the SKU for the line item, so a host of any other type
                // fails the cast.
                CartHolder cartItemAdapter = (CartHolder) object;
                CartFragment cartFragment = (CartFragment) cartItemAdapter.host;
                ShoppingCartLineItem cartItem = (ShoppingCartLineItem) liveData;
                return ((ProductRepository) cartFragment.productRepository).getProductSku(cartItem, (Continuation) data);
            }

            case 5: {
                CartHolder viewHolder = (CartHolder) object;
                ShoppingCartLineItem cartItem = (ShoppingCartLineItem) liveData;
                return ((ProductRepository) ((CartFragment) viewHolder.host).productRepository).getProductSku(cartItem, (Continuation) data);
            }

            case 6: {
                CartHolder viewHolder = (CartHolder) object;

                ShoppingCartLineItem CartLineItem = (ShoppingCartLineItem) liveData;
                return ((ProductRepository) ((CartFragment) viewHolder.host).productRepository).getProductSku(CartLineItem, (Continuation) data);
            }

            case 7: {
                ChainedCallback chainedCallback = (ChainedCallback) object;
                CartSummary cartSummary = (CartSummary) liveData;
                // Kind 7 reaches the cart fragment through the chained callback's first element
                // and saves the summary's shipping address, using the same repository call that
                // kind 1 makes with a bare address view model.
                CartFragment cartFragment = ((CartFragment) ((HeldCartCallback) chainedCallback.first).fragment);
                return ((DeliveryAddressRepository) cartFragment.repositories.deliveryAddressRepository()).saveShippingAddress(cartSummary.shippingAddress, (Continuation) data);

            }

            case 8: {
                CustomerHolder viewHolder = (CustomerHolder) object;
                return viewHolder.customerRepository.getCustomer((Long) liveData, false, (Continuation) data);
            }

            case 9: {
                CustomerHolder viewHolder = (CustomerHolder) object;
                return viewHolder.customerRepository.saveCustomer((Customers) liveData, (Continuation) data);
            }
            case 10: {
                ShoppingCartLineItem cartItem = (ShoppingCartLineItem) object;
                return ShoppingCartLineItem.applyDomainContext(cartItem, (DomainContext) liveData, (Continuation) data);

            }

            case 11: {
                ProductSkuFragment productSkuFragment = (ProductSkuFragment) object;
                // The argument must carry weighable-field details, because getRate is called on
                // them directly; the lookup also uses the fragment's current product id.
                return ((ProductRepository) productSkuFragment.stockCalculator).fetchAvailability(((SearchDetail) liveData).getWeighableFieldDetails().getRate(), productSkuFragment.product.getId(), (Continuation) data);

            }

            case 12: {
                com.zoho.apptics.core.user.i_2 userManager = (com.zoho.apptics.core.user.i_2) object;
                return com.zoho.apptics.core.user.d_2.a(userManager, (AppticsUserInfo) liveData, (Continuation) data);

            }
            case 13: {
                PrechatFormFragment prechatFormFragment = (PrechatFormFragment) object;
                String str = (String) liveData;
                SpannableStringBuilder string = (SpannableStringBuilder) data;
                // The label, a space and a trailing asterisk are appended to the builder in place,
                // and only the asterisk gets the colour resolved from the theme attribute through
                // the fragment's context.
                string.append(str);
                string.append(" ");
                string.append("*", new ForegroundColorSpan(DrawableTintUtil.resolveColor(R.attr.siq_forms_mandatory_star_icon_color, prechatFormFragment.getContext())), 33);
                return null;
            }

            case 14: {

                PrechatFormFragment prechatFormFragment = (PrechatFormFragment) object;
                com.zoho.livechat.android.modules.conversations.ui.viewmodels.h_2 preChatFormArgs = (com.zoho.livechat.android.modules.conversations.ui.viewmodels.h_2) liveData;
                Boolean booleanValue = (Boolean) data;
                // The form helper is called only when the invoke value is true, and it receives
                // the argument's four values in order.
                if (booleanValue.booleanValue()) {
                    prechatFormFragment.f2.d(preChatFormArgs.a, preChatFormArgs.b, preChatFormArgs.c, preChatFormArgs.d);
                }
                return unit;
            }

            case 15: {
                com.zoho.livechat.android.modules.messages.data.local.dao.D_2 messagesDao = (com.zoho.livechat.android.modules.messages.data.local.dao.D_2) object;
                return com.zoho.livechat.android.modules.messages.data.local.dao.a_2.c(messagesDao, (List) liveData, (Continuation) data);

            }

            case 16: {

                String cid = (String) liveData;
                Boolean bool = (Boolean) data;
                R0_2 viewHolder = (R0_2) object;
                // k1 records the Boolean under the id for both true and false; p0 is invoked only
                // for true and only when it is non-null.
                viewHolder.k1.put(cid, bool);
                if (bool) {
                    if (viewHolder.p0 != null) {
                        viewHolder.p0.invoke();
                    }
                }
                return unit;
            }

            case 17: {
                RunnableHolder viewHolder = (RunnableHolder) object;
                // Kind 17 removes pending posts of the argument Runnable from the holder's
                // handler; the invoke value is ignored.
                viewHolder.handler.removeCallbacks((Runnable) liveData);
                return unit;
            }
            default: {
                // Any kind not matched above, including negative numbers, lands here; the invoke
                // value is not used.
                kotlinx.coroutines.sync.d_2 mutex = (kotlinx.coroutines.sync.d_2) object;
                kotlinx.coroutines.sync.b_2 waiter = (kotlinx.coroutines.sync.b_2) liveData;
                mutex.g(waiter.b);
                return unit;
            }
        }
    }
}
