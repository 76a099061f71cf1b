package com.rennero.library.utils.androidgftutils.loggerhelper

// The fields of an ApiLogger entry.

enum class LogModule { CART, INVOICE_CART }

enum class LogPrimaryAction { OPERATION }

enum class LogSubAction { RECALL_CART, ADDITIONAL_OPTIONS }

enum class LogStatus { SUCCESS, FAILURE }
