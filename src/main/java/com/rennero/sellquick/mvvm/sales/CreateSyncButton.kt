/*
 * Builds the sync app bar action with a rotate animation and an offline-bill badge, stores it as
 * the secondary app bar config, makes it visible only when the branding config is enabled, then
 * refreshes the offline sale count.
 */
package com.rennero.sellquick.mvvm.sales

import android.view.animation.AnimationUtils
import com.rennero.sellquick.R
import com.dalnovik.library.ui.customAppBar.AppBarAction
import kotlinx.coroutines.runBlocking

/**
 * Creates the configuration for sync button.
 */
internal class CreateSyncButton(private val activity: SalesActivity) : () -> Unit {
    override operator fun invoke() {
        with(activity) {
            // runBlocking holds the calling thread until the count is read; a count of 3 gives
            // badge "3", and 0 gives an empty badge.
            val offlineOrdersCount: String =
                runBlocking { countOfflineBills(this@with) }.let { if (it > 0) it.toString() else "" }
            val syncAction = AppBarAction(
                title = getString(R.string.run_menu_sync),
                iconRes = R.drawable.ic_action_sync,
                iconTintRes = R.color.white,
                backgroundRes = R.color.unread_count_bg,
                badge = offlineOrdersCount,
                animation = AnimationUtils.loadAnimation(activity, R.anim.rotate),
                clickAction = SyncAction(activity),
                analyticsId = "menu_sync"
            )
            secondaryAppBarConfig = syncAction
            syncAction.isVisible = brandingContext.config().isEnabled
            updateOfflineSaleCount()
        }
    }
}
