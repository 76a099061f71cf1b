package com.rennero.sellquick.mvvm.sales

/** Callbacks other screens give the sales screen. */
class SalesScreenCallbacks
