package com.rennero.sellquick.restaurant.table_service.ui.table_selection

/** Why a table was picked on the table screen: [SettleTable] settles (pays and frees) it. */
sealed interface TableSelectionAction

data object SettleTable : TableSelectionAction
