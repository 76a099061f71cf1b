package com.zoho.livechat.android.modules.common.ui

import android.view.WindowManager

internal fun repositionLaunchers(view: LauncherView, params: WindowManager.LayoutParams) {
    // Iterates over a snapshot, so changes to launcherViews during the loop do not affect it.
    LauncherUtil.launcherViews.entries.toList().forEach { (_, currView) ->
        currView.launcherView?.let {
            // The given view is skipped. Every other launcher takes its x and y.
            if (it != view.launcherView) {
                (currView.launcherView!!.layoutParams as? WindowManager.LayoutParams)?.apply {
                    x = params.x
                    y = params.y
                }
                LauncherUtil.updateLauncherLayout(currView)
            }
        }
    }
}
