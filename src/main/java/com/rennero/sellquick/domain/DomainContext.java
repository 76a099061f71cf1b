package com.rennero.sellquick.domain;

import android.content.Context;

import com.rennero.sellquick.core.DalnovikAppDatabase;
import com.rennero.sellquick.profile.ProfileUpdater;
import com.rennero.sellquick.restaurant.menu.data.MenuRepositoryImpl;

import repository.MenuRepository;

/** The sales domain's shared state and repositories (one per process, handed out by CartHolder). */
public class DomainContext {
    private final Context context;
    private volatile MenuRepository menuRepository;
    private volatile ConfigSettings config;
    private volatile boolean menuExpired;
    private volatile String transactionType = "Invoice";

    public DomainContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }

    public MenuRepository menuRepository() {
        if (menuRepository == null) {
            synchronized (this) {
                if (menuRepository == null) {
                    menuRepository = new MenuRepositoryImpl(DalnovikAppDatabase.getInstance(context).menuDao(), new ProfileUpdater(context));
                }
            }
        }
        return menuRepository;
    }

    /** True once the menu load found no active menu to sell from. */
    public boolean isMenuExpired() {
        return menuExpired;
    }

    public void setMenuExpired(boolean menuExpired) {
        this.menuExpired = menuExpired;
    }

    /** The kind of bill the cart makes: "Invoice", "Order" or "Return". */
    public String transactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /** The organisation's settings. */
    public ConfigSettings getConfig() {
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    config = new ConfigSettings(DalnovikAppDatabase.getInstance(context));
                }
            }
        }
        return config;
    }
}
