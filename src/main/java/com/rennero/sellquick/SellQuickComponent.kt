package com.rennero.sellquick

/** The app's component graph that view-model factories are handed. */
class SellQuickComponent
