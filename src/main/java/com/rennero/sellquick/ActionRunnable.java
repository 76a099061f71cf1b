package com.rennero.sellquick;

import com.rennero.sellquick.commonclient.fragments.CartFragment;
import com.rennero.sellquick.mvvm.sales.SalesActivity;

/**
 * Fetches this register's details from the back end behind the sales screen's progress HUD; the
 * answer is saved by {@link ResultCallback} kind 0.
 */
public final class ActionRunnable implements Runnable {
    public final CartFragment fragment;
    public final Host activity;

    public ActionRunnable(CartFragment fragment, SalesActivity activity) {
        this.fragment = fragment;
        this.activity = new Host(activity);
    }

    @Override
    public void run() {
        fragment.getHostActivity().getProgressHud().setTitlesAndShow(fragment.getString(R.string.fetching_register_details), null);
        String registerId = AppDatabase.Companion.keyValueStore().getString("registerId");
        AppDatabase.getSyncService().fetchRegisterById(new ResultCallback(this, 0), registerId);
    }

    /** The sales screen's settings, as the register steps read them. */
    public static final class Host {
        private final SalesActivity activity;

        public Host(SalesActivity activity) {
            this.activity = activity;
        }

        public AppPreferences2 getAppPreferences() {
            return activity.appSettings;
        }
    }
}
