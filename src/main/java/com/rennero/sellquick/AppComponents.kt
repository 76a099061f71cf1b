package com.rennero.sellquick

/** The app's component holders (set up by the sales screen). */
class AppComponents
