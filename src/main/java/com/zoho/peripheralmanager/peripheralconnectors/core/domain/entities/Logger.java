package com.zoho.peripheralmanager.peripheralconnectors.core.domain.entities;

/** The level of a peripheral log line. */
public enum Logger {
    ERROR,
    WARNING,
    INFO,
    DEBUG
}
