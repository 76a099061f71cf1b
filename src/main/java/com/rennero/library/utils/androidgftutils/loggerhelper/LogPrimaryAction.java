package com.rennero.library.utils.androidgftutils.loggerhelper;

/** The kind of work an app log line records. */
public enum LogPrimaryAction {
    HARDWARE
}
