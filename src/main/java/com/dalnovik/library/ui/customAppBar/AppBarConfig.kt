package com.dalnovik.library.ui.customAppBar

/** What a screen's app bar shows. */
class AppBarConfig(val title: String? = null)
