package com.rennero.library.utils.androidgftutils.loggerhelper

// The fields of an ApiLogger entry.

enum class LogModule { REGISTRATION, SALE_TRANSACTIONS, CART, PERIPHERALS, INVOICE_CART, CART_ENGINE, SELF_CHECKOUT }

enum class LogPrimaryAction { NETWORK, OPERATION, HARDWARE, NA }

enum class LogSubAction { OPEN_REGISTER, RECALL_CART, ADDITIONAL_OPTIONS, KIOSK_ITEM_ADD, NA }

enum class LogStatus { IN_PROGRESS, FAILURE, SUCCESS, NA }
