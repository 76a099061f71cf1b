package com.rennero.sellquick.commondomain.viewmodels

import java.io.Serializable

/** A customer as the cart shows it. */
open class CustomerViewModel(var id: Long = 0L, var name: String = "") : Serializable
