package com.rennero.library.utils.androidgftutils.loggerhelper;

/** The part of the app an app log line belongs to. */
public enum LogModule {
    PERIPHERALS
}
