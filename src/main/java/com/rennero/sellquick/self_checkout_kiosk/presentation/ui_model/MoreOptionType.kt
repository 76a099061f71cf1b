package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** The kiosk's "more options" entries. */
enum class MoreOptionType { CUSTOMER, SALES_PERSON, PRICE_LIST, DELIVERY_OPTION, DISCOUNT }
