package com.rennero.sellquick.self_checkout_kiosk.presentation.ui_model

/** The tags the kiosk cart shows (sales person, delivery address, price levels). */
enum class TagType { SALES_PERSON, DELIVERY_ADDRESS, ITEM_PRICE_LEVEL, TRANSACTION_PRICE_LEVEL }
