package com.rennero.sellquick.mvvm.sales

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The screen shown while the database is upgraded. */
fun migrationScreenContent(activity: SalesActivity): @Composable () -> Unit = {
    Text(activity.getString(com.rennero.sellquick.R.string.database_upgrade_in_progress))
}
