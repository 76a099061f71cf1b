package com.rennero.library.utils.androidgftutils.loggerhelper

// The fields of an ApiLogger entry.

enum class LogModule { REGISTRATION, SALE_TRANSACTIONS, CART, PERIPHERALS, INVOICE_CART }

enum class LogPrimaryAction { NETWORK, OPERATION, HARDWARE }

enum class LogSubAction { OPEN_REGISTER, RECALL_CART, ADDITIONAL_OPTIONS }

enum class LogStatus { IN_PROGRESS, FAILURE, SUCCESS }
