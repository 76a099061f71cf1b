package com.zoho.apptics.core

/** A part of the module that can be started; [Modules] names each one. */
interface AppticsModule {
    enum class Modules {
        ANALYTICS,
        CRASH_TRACKER,
        IN_APP_UPDATE,
        LOGGER,
        REMOTE_CONFIG
    }
}
