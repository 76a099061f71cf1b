package com.rennero.sellquick.domain;

import android.content.Context;

import com.rennero.sellquick.AppDatabase;

/** The sales domain's shared state and repositories (one per process, handed out by CartHolder). */
public class DomainContext {
    private final Context context;

    public DomainContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    public LocalStorageOperator localStorageOperator() {
        return new LocalStorageOperator(AppDatabase.getInstance(context).keyValueStore());
    }

    public DeviceInfo deviceInfo() {
        return new DeviceInfo(localStorageOperator().isSelfCheckoutEnabled());
    }
}
