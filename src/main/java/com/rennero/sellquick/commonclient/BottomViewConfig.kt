package com.rennero.sellquick.commonclient

/** Whether the cart and products show as bottom views (phone layout). */
object BottomViewConfig {
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
