package com.rennero.sellquick.mvvm.sales

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The content shown while a multi-company user has not picked a company yet. */
object ComposeViewContent {
    val content: @Composable () -> Unit = { Text("Select a company to continue") }
}
