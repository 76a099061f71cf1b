package com.dalnovik.library.uicomponents

/** The time of the last accepted click, shared by every debounced button. */
object ClickDebouncer {
    @JvmField
    var lastClickTime: Long = 0L
}
