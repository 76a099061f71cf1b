package com.dalnovik.library.ui.customAppBar

/** What an app bar shows. */
data class AppBarData(val title: String)
