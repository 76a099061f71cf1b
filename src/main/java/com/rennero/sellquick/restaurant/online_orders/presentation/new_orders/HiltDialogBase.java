/*
 * Provides dependency-injection plumbing for a dialog fragment that must be a NewOrdersDialog.
 * getContext returns a j_2 built lazily from the fragment's own context, and every layout inflater
 * is cloned into another j_2. generatedComponent creates its g_2 once and returns its y() result.
 * Both onAttach overloads build the manager if needed and do the component lookup at most once per
 * instance.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.d7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.n6;
import com.dalnovik.library.BaseDialogFragment;

import dagger.hilt.android.internal.managers.j_2;

/**
 * Hilt base for {@link NewOrdersDialog}: wraps the fragment context, supplies the view model
 * factory and runs injection once when attached.
 */
public abstract class HiltDialogBase extends BaseDialogFragment implements components.GeneratedComponentOwner {
    public volatile dagger.hilt.android.internal.managers.g_2 hiltComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean disableContextInjection;

    public j_2 componentManager;

    public final void ensureInjected() {
        if (componentManager == null) {
            Context contextHolder;
            contextHolder = super.getContext();
            this.componentManager = new j_2(contextHolder, this);
            // Assigned only here, alongside the first manager, so it stays fixed afterwards.
            this.disableContextInjection = utils.ChatTextUtils.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Without a fragment context, null is returned unless disableContextInjection is true; in
        // that case a manager can be built from the null context.
        if (super.getContext() == null && !this.disableContextInjection) {
            return null;
        }

        ensureInjected();
        return this.componentManager;
    }

    @Override
    public final m0_2 getDefaultViewModelProviderFactory() {
        return d7_2.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!injected) {
            injected = true;
            ArticleActionSwitchMap injector = (ArticleActionSwitchMap) generatedComponent();
            // The cast throws ClassCastException unless this is a NewOrdersDialog; getClass()
            // below throws NullPointerException if the component is null.
            NewOrdersDialog dialog = (NewOrdersDialog) this;

            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition given to n6.c holds when no manager exists yet or when g_2.b of the
        // manager is this same activity.
        n6.c(this.componentManager == null || dagger.hilt.android.internal.managers.g_2.b(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!injected) {
            injected = true;

            ArticleActionSwitchMap injector = (ArticleActionSwitchMap) generatedComponent();
            NewOrdersDialog dialog = (NewOrdersDialog) this;
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new j_2(inflater, this));

    }

    @Override
    public final Object generatedComponent() {
        dagger.hilt.android.internal.managers.g_2 hiltInternalFactory = this.hiltComponent;
        if (hiltInternalFactory == null) {
            Object lock = this.componentLock;
            // The second read inside the lock, together with the volatile field, keeps two racing
            // threads from each creating a g_2.
            synchronized (lock) {
                hiltInternalFactory = this.hiltComponent;
                if (hiltInternalFactory == null) {
                    hiltInternalFactory = new dagger.hilt.android.internal.managers.g_2(this);
                    this.hiltComponent = hiltInternalFactory;
                }

            }

        }
        return hiltInternalFactory.y();
    }
}
