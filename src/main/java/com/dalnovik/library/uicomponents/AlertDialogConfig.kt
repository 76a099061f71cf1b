package com.dalnovik.library.uicomponents

import alerts.DialogCallback

/** Process-wide hook that library alerts report their button choice to (the kiosk sets it). */
object AlertDialogConfig {
    @JvmField
    var dialogCallback: DialogCallback? = null
}
