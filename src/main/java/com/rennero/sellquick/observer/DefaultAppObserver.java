package com.rennero.sellquick.observer;

import appobserver.AppObserver;

/** The app's screen observer: the screen in front gets the app bar's navigation click. */
public class DefaultAppObserver implements AppObserver {
    /** A screen that handles the app bar's navigation click. */
    public interface Screen {
        void onNavigationClick();
    }

    public Screen currentScreen;

    public Screen getCurrentScreen() {
        return currentScreen;
    }
}
