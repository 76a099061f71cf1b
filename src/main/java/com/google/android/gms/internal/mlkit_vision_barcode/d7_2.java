package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.core.DalnovikAppDatabase;
import com.rennero.sellquick.mvvm.sales.SalesActivity;
import com.rennero.sellquick.restaurant.online_orders.dms.DmsClient;
import com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.NewOrdersViewModel;

/** The app's fragment view-model factories (what Hilt's generated factories do). */
public final class d7_2 {
    /** Shows the dialog fragment on the manager under the tag. */
    public static void n(androidx.fragment.app.DialogFragment dialog, androidx.fragment.app.FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }

    /** A Kotlin result value (the value, or a failure) read as an outcome: {@code b()} is its data, null on failure. */
    public static Outcome p(Object result) {
        return new Outcome(result instanceof kotlin.Result.Failure ? null : result);
    }

    /** What {@link #p} hands back. */
    public static final class Outcome {
        private final Object data;

        Outcome(Object data) {
            this.data = data;
        }

        /** The data, or null when the result was a failure. */
        public Object b() {
            return data;
        }
    }

    private d7_2() {
    }

    /**
     * The fragment's factory: the app's view models that take services are built here, every other
     * class by [delegate] (the fragment's own default factory).
     */
    public static m0_2 f(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new m0_2() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                ViewModel model = build(fragment, modelClass);
                return model != null ? modelClass.cast(model) : delegate.create(modelClass);
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                ViewModel model = build(fragment, modelClass);
                return model != null ? modelClass.cast(model) : delegate.create(modelClass, extras);
            }
        };
    }

    private static ViewModel build(Fragment fragment, Class<?> modelClass) {
        Context context = fragment.requireContext();
        if (modelClass == NewOrdersViewModel.class) {
            // The sales screen's DMS client: its messages reload the list, the list's answers go back through it.
            DmsClient client = fragment.requireActivity() instanceof SalesActivity ? ((SalesActivity) fragment.requireActivity()).dmsClient : null;
            return new NewOrdersViewModel(DalnovikAppDatabase.getInstance(context), AppContext.instance(context).orderActionCoordinator(),
                    client != null ? client.getMessages() : kotlinx.coroutines.flow.FlowKt.emptyFlow(), client);
        }
        return null;
    }

    /** The help-desk tickets cache, built on first use with its migrations; one instance per process. */
    public static synchronized com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase a(Context context) {
        if (com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase.instance == null) {
            com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase.instance = androidx.room.Room.databaseBuilder(
                    context.getApplicationContext(), com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase.class, "ASAPTicketsCache.db")
                    .addMigrations(com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase.FIRST_MIGRATION,
                            com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase.SECOND_MIGRATION)
                    .allowMainThreadQueries().build();
        }
        return com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase.instance;
    }
}
