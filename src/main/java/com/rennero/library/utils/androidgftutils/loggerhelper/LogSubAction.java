package com.rennero.library.utils.androidgftutils.loggerhelper;

/** A field of the app's structured log lines. */
public enum LogSubAction {
    RECALL_CART,
}
