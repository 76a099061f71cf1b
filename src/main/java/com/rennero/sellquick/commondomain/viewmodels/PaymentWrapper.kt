package com.rennero.sellquick.commondomain.viewmodels

/** One completed payment of a sale. */
data class PaymentWrapper(val paymentType: String, val amount: Double)
