package com.zoho.livechat.android.modules.common.ui

/**
 * Clears the launcher's user image by setting its model to null.
 */
internal fun clearUserImageBlock(launcher: LauncherView) {
    // A null model clears the image. A missing binding or fab makes this a no-op.
    launcher.binding?.launcherFab?.setImageModel(null)
}
