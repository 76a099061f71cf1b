package com.rennero.sellquick;

import android.app.Activity;

import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.domain.repository.SessionRepository;

/** The app's activity component: what the Hilt fragments' injectors take from their screen. */
public final class AppActivityComponent {
    public final AppSingletonComponent singletonComponent = AppSingletonComponent.INSTANCE;
    public final Activity activity;

    public AppActivityComponent(Activity activity) {
        this.activity = activity;
    }

    /** The device's cash sessions (the Session table). */
    public SessionRepository provideSessionStore() {
        return CartHolder.getDomainContext().sessionRepository();
    }

    /** Called once a fragment's members are in; this component keeps no state of its own to ready. */
    public void prepare() {
    }
}
