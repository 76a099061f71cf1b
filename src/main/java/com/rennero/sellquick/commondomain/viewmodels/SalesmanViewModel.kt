package com.rennero.sellquick.commondomain.viewmodels

import java.io.Serializable

/** A salesman as the cart shows it. */
open class SalesmanViewModel(var id: Long = 0L, var name: String = "") : Serializable
