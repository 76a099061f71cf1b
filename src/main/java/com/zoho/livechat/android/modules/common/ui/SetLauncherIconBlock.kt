package com.zoho.livechat.android.modules.common.ui

import android.graphics.drawable.Drawable

/**
 * Sets the launcher icon drawable on [LauncherUtil.launcherProperties] and refreshes the launcher.
 */
internal fun setLauncherIconBlock(icon: Drawable) {
    LauncherUtil.launcherProperties?.let { props ->
        val size = props.size
        val endMargin = props.endMargin
        val bottomMargin = props.bottomMargin
        // Size and margins are read before the icon changes and written back after, so they keep
        // their values.
        props.icon = icon
        props.size = size
        props.endMargin = endMargin
        props.bottomMargin = bottomMargin
    }
    // This refresh runs even when launcherProperties is null.
    LauncherUtil.refreshLauncher(false)
}
