package com.rennero.sellquick.mvvm.sales

import androidx.compose.runtime.Composable

/** The content of the screen's help host (empty until help is asked for). */
object ArticleResourceCollector {
    val content: @Composable () -> Unit = {}
}
