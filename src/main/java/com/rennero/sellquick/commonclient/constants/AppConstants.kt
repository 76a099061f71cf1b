package com.rennero.sellquick.commonclient.constants

/** App constants. */
object AppConstants {
    /** The product names the app is built as. */
    enum class PRODUCT_NAME { RETAIL, RESTAURANT, KIOSK }
}
