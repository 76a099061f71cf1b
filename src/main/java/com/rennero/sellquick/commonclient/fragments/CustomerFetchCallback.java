/*
 * Receives the result of fetching the checkout's current customer and merges it into the screen's
 * customer view model. On a Success with non-null Customers data, it starts a loyalty program
 * lookup when the program changed, then copies the loyalty, credit and outstanding values. It
 * rebuilds the customer adapter's rows and copies the same fields onto a second customer record,
 * which it passes to the customer holder. Success, failure or missing data all end the same way:
 * the customer views and dependents are refreshed and the change listener gets the view model.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.CoroutineRunner;
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;
import com.rennero.sellquick.commonclient.adapters.CustomerAdapter;
import com.rennero.sellquick.commondomain.dbmodels.CreditInfo;
import com.rennero.sellquick.commondomain.dbmodels.Customers;
import com.rennero.sellquick.core.domain.model.Resource;
import com.rennero.sellquick.customer.CustomerHolder;

import java.util.List;

public final class CustomerFetchCallback extends GftUtilsCompanion {
    public final CheckoutFragment checkout;

    public CustomerFetchCallback(CheckoutFragment checkoutFragment) {
        this.checkout = checkoutFragment;
    }

    @Override
    public final void onError(Throwable th) {
        int i = CheckoutFragment.classInitMarker;
        CheckoutFragment checkoutFragment = this.checkout;
        checkoutFragment.updateCustomerViews();
        CheckoutFragment.updateCustomerDependents(checkoutFragment);
        checkoutFragment.customerChangeListener.onCustomerChanged(checkoutFragment.customerViewModel);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A non-Success Resource, or a Success carrying null data, skips every update and falls
        // through to the shared refresh at the end.
        Resource resource = (Resource) obj;
        boolean z = resource instanceof Resource.Success;
        CheckoutFragment checkoutFragment = this.checkout;
        if (z) {
            Customers customers = (Customers) ((Resource.Success) resource).getSuccessData();
            if (customers != null) {
                checkoutFragment.customerViewModel.isCustomerFetched = true;
                // The view model's old program id is compared before it is overwritten below.
                // Example: old 0 and new 7 launches a mode-1 LoyaltyLookupFunction for 7, while an
                // unchanged 7 or a new 0 launches nothing.
                if (checkoutFragment.customerViewModel.loyaltyProgramId != customers.loyaltyProgramId.longValue() && customers.loyaltyProgramId > 0L) {
                    long loyaltyProgramId = customers.loyaltyProgramId;
                    CoroutineRunner.launchAsync(new LoyaltyLookupFunction(checkoutFragment, loyaltyProgramId, 1), null, checkoutFragment, null, 24);
                }
                checkoutFragment.customerViewModel.isLoyaltyApplicable = customers.isLoyaltyApplicable;
                checkoutFragment.customerViewModel.loyaltyPoints = customers.loyaltyPoints;
                checkoutFragment.customerViewModel.availableCredits = customers.availableCredits;
                checkoutFragment.customerViewModel.loyaltyProgramId = customers.loyaltyProgramId;
                checkoutFragment.customerViewModel.loyaltyName = customers.loyaltyProgramName;
                checkoutFragment.customerViewModel.setCreditLimit(customers.creditLimit);
                List<CreditInfo> list = customers.creditInfos;
                // Only the first CreditInfo's outstanding amount is used; an empty list keeps the
                // view model's previous outstanding value.
                if (!list.isEmpty()) {
                    checkoutFragment.customerViewModel.outstanding = list.get(0).outstanding;
                }
                CustomerAdapter customerAdapter = checkoutFragment.customerAdapter;
                // The rows are rebuilt after the view model fields are set, so the adapter shows
                // the fetched values.
                customerAdapter.customerItems = checkoutFragment.buildCustomerItems();
                customerAdapter.notifyDataSetChanged();
                // The result of runSync is used here as a Resource, so the copy below works on the
                // record the dispatcher returned.
                Resource resource2 = (Resource) CoroutineRunner.runSync(new SuspendLambdaDispatcher(3, checkoutFragment, customers));
                if (resource2 instanceof Resource.Success) {
                    Customers customers2 = (Customers) ((Resource.Success) resource2).getSuccessData();
                    if (customers2 != null) {
                        // The fetched loyalty, credit limit and credit info fields overwrite the
                        // second record's own values before it goes to the customer holder, so
                        // both records agree.
                        customers2.isLoyaltyApplicable = customers.isLoyaltyApplicable;
                        customers2.loyaltyPoints = customers.loyaltyPoints;
                        customers2.availableCredits = customers.availableCredits;
                        customers2.loyaltyProgramId = customers.loyaltyProgramId;
                        customers2.loyaltyProgramName = customers.loyaltyProgramName;
                        customers2.creditLimit = customers.creditLimit;
                        customers2.creditInfos = customers.creditInfos;
                        CustomerHolder customerHolder = checkoutFragment.customerHolder;
                        CoroutineRunner.runSync(new SuspendLambdaDispatcher(9, customerHolder, customers2));
                    }
                }
                // cartUpdates fires only on the success-with-data path, while the customer refresh
                // below runs in every case.
                checkoutFragment.cartSession.getState().cartUpdates.notifyChanged();
            }
        }
        int i = CheckoutFragment.classInitMarker;
        checkoutFragment.updateCustomerViews();
        CheckoutFragment.updateCustomerDependents(checkoutFragment);
        checkoutFragment.customerChangeListener.onCustomerChanged(checkoutFragment.customerViewModel);
    }
}
