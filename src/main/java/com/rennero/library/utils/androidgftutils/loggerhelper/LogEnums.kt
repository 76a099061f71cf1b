package com.rennero.library.utils.androidgftutils.loggerhelper

// The fields of an ApiLogger entry.

enum class LogModule { REGISTRATION, SALE_TRANSACTIONS }

enum class LogPrimaryAction { NETWORK }

enum class LogSubAction { OPEN_REGISTER }

enum class LogStatus { IN_PROGRESS, FAILURE }
