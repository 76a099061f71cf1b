/*
 * Sets the activity's primary app bar action to a camera barcode scan button, tinted and filled
 * with colors from the current theme's on-primary and primary attributes, whose click runs
 * CameraBarcodeAction. It does this only when the mobile camera scanner is enabled; otherwise the
 * primary action is left as it was.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.sellquick.R
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.uicomponents.ThemeResolver

/**
 * Creates the configuration for camera barcode scan button.
 */
internal class CreateCameraBarcodeButton(private val activity: SalesActivity) : () -> Unit {
    override operator fun invoke() {
        with(activity) {
            if (activity.isMobileCameraScannerEnabled()) {
                primaryActionItem = AppBarAction(
                    title = getString(R.string.camera_barcode_scan),
                    iconRes = R.drawable.ic_camera_barcode_scan,
                    iconTintColor = ThemeResolver.resolveAttr(R.attr.onPrimaryColor, theme),
                    background = ThemeResolver.resolveAttr(R.attr.primaryColor, theme),
                    clickAction = CameraBarcodeAction(activity),
                    analyticsId = "menu_camera_barcode_scan"
                )
            }
        }
    }
}
