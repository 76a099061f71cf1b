package com.rennero.sellquick.commondomain.viewmodels

import java.io.Serializable

/** A customer as the cart shows it. */
open class CustomerViewModel(var id: Long = 0L, var name: String = "") : Serializable {
    /** The customer may earn and redeem loyalty points; their loyalty programme. */
    @JvmField
    var isLoyaltyApplicable: Boolean = false

    @JvmField
    var loyaltyProgramId: Long = 0L
}
