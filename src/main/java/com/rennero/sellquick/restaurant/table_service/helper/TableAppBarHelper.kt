package com.rennero.sellquick.restaurant.table_service.helper

import android.content.Context
import com.dalnovik.library.ui.customAppBar.AppBarAction
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import com.rennero.sellquick.R
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel

/**
 * Puts the selected table on the cart's app bar item: its title names the table and its guests, a tap
 * on it calls [setUpAppBar]'s onTableClicked, and an "end order" button ends the table's order.
 */
class TableAppBarHelper(private val context: Context) {

    fun setUpAppBar(
        appBarConfig: AppBarConfig?,
        selectedDiningTable: DiningTableUiModel,
        onTableClicked: (DiningTableUiModel) -> Unit,
        terminateTableOrder: () -> Unit,
    ) {
        val config = appBarConfig ?: return
        config.title = context.resources.getQuantityString(
            R.plurals.table_app_bar_title, selectedDiningTable.selectedGuestCount,
            selectedDiningTable.name, selectedDiningTable.selectedGuestCount,
        )
        config.onNavigationClick = { onTableClicked(selectedDiningTable) }
        config.actionButtons.removeAll { it.analyticsId == TERMINATE_ACTION_ID }
        config.actionButtons.add(
            AppBarAction(
                title = context.getString(R.string.table_end_order),
                iconRes = android.R.drawable.ic_menu_close_clear_cancel,
                clickAction = terminateTableOrder,
                analyticsId = TERMINATE_ACTION_ID,
            ),
        )
        config.refresh(context)
    }

    companion object {
        const val TERMINATE_ACTION_ID = "terminate_table_order"
    }
}
