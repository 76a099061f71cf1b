/*
 * Base class for the checkout fragment that wires it into Hilt dependency injection. Before the
 * fragment is attached, getContext returns null unless the stored flag allows otherwise. After
 * that it builds and returns a j_2 built on the base context, and layout inflation is cloned onto
 * a j_2 too. Both onAttach overloads build the manager and call inject. inject runs once, pulls
 * dependencies from the lazily created, lock-guarded component and stores them in CheckoutFragment
 * fields, so only CheckoutFragment can extend this class.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.rennero.sellquick.AppActivityComponent;
import com.rennero.sellquick.AppFragmentComponent;
import com.rennero.sellquick.cart.engine.CartEngine;
import com.rennero.sellquick.cart.engine.CartEngineBackend;
import com.rennero.sellquick.customer.domain.use_cases.CustomerDetailsUseCase;
import com.rennero.sellquick.customer.domain.use_cases.CustomerListUseCase;
import com.rennero.sellquick.core.data.repository.StateRepository;
import com.rennero.sellquick.tender.loyalty.domain.use_cases.LoyaltyBalanceUseCase;
import com.rennero.sellquick.tender.loyalty.domain.use_cases.LoyaltyRedeemUseCase;
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.n6;
import com.dalnovik.library.BaseFragment;

import components.GeneratedComponentOwner;
import customerdata.CustomerRepository;
import dagger.hilt.android.internal.managers.j_2;
import dispatchers.BackgroundDispatcher;
import hiltsupport.FragmentContextFlags;
import loyaltydata.LoyaltyRepository;
import orgdata.OrganizationDataSource;
import statestore.StateStore;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentOwner {

    /**
     * Created lazily from the base context by ensureComponentManager; once set it is reused for
     * every later getContext call.
     */
    public j_2 componentManager;
    public boolean contextReady;
    /**
     * Volatile plus componentLock gives double-checked locking, so concurrent callers of
     * generatedComponent share a single g_2.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that either onAttach overload, or both, wires the fields only once.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new j_2(super.getContext(), this);
            // The flag is read once, together with the manager's creation, and afterwards decides
            // whether getContext may answer before the fragment has a base context.
            contextReady = FragmentContextFlags.readFlag(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null base context returns null only while contextReady is false; otherwise the manager
        // is created if needed and returned in place of the base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public androidx.lifecycle.m0_2 getDefaultViewModelProviderFactory() {
        return d7_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The manager must exist before inject, since injection reads the generated component
        // through this fragment.
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanteState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanteState);

        // Inflated views receive a context built from the inflater and this fragment instead of
        // the plain inflater context.
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponentManager.y();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 wrappedContext = componentManager;
        // The check holds when no manager exists yet, or when g_2.b of the existing manager equals
        // the activity now attached; the message is passed with it.
        n6.c(wrappedContext == null ||
                        dagger.hilt.android.internal.managers.g_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to FragmentMarker and AppFragmentComponent, and this to
            // CheckoutFragment; any other subclass fails with ClassCastException.
            FragmentMarker fd = ((FragmentMarker) generatedComponent());
            CheckoutFragment f = (CheckoutFragment) this;
            AppFragmentComponent fc = (AppFragmentComponent) fd;
            f.cartEngine = new CartEngine(
                    (CartEngineBackend) fc.singletonComponent.cartEngineBackendProvider.get());
            AppActivityComponent ao = fc.activityComponent;
            f.sessionStore = ao.provideSessionStore();
            f.stateRepository = new StateRepository(
                    (StateStore) fc.singletonComponent.stateStoreProvider.get());
            // Both state fields take the store from the same singleton provider: one wrapped in
            // StateRepository, one as it stands.
            f.stateListRepository = (StateStore) fc.singletonComponent.stateStoreProvider.get();
            f.organizationRepository = (OrganizationDataSource) fc.singletonComponent.organizationDataSourceProvider.get();
            f.customerUseCase = new CustomerDetailsUseCase(
                    (CustomerRepository) fc.singletonComponent.customerRepositoryProvider.get(),
                    BackgroundDispatcher.dispatcher
            );
            f.customerUseCaseTwo = new CustomerListUseCase(
                    (CustomerRepository) ao.singletonComponent.customerRepositoryProvider.get(),
                    BackgroundDispatcher.dispatcher
            );
            f.loyaltyProgramUseCase = new LoyaltyBalanceUseCase(
                    (LoyaltyRepository) ao.singletonComponent.loyaltyRepositoryProvider.get(),
                    BackgroundDispatcher.dispatcher
            );
            f.loyaltyUseCaseTwo = new LoyaltyRedeemUseCase(
                    (LoyaltyRepository) ao.singletonComponent.loyaltyRepositoryProvider.get(),
                    BackgroundDispatcher.dispatcher
            );
            // prepare runs after every field is assigned.
            ao.prepare();
        }
    }
}
