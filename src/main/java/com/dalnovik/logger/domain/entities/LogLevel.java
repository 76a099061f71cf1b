package com.dalnovik.logger.domain.entities;

/** How much a log line matters. */
public enum LogLevel {
    DEBUG,
    INFORMATION,
    WARNING,
    ERROR
}
