package com.dalnovik.library.ui.customAppBar

/** A click on an app bar item ([config]), handed to the screen's listener. */
class AppBarEvent(val config: AppBarConfig?)
