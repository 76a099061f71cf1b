package com.rennero.sellquick.mvvm.sales

/** The kinds of the core dialog. */
enum class DialogType { HELP_US_IMPROVE, INFO }
