package com.rennero.sellquick.commondomain.viewmodels

import com.rennero.sellquick.commondomain.dbmodels.Customers
import java.io.Serializable

/** A customer as the cart shows it. */
open class CustomerViewModel(var id: Long = 0L, var name: String = "") : Serializable {
    /** The customer may earn and redeem loyalty points; their loyalty programme. */
    @JvmField
    var isLoyaltyApplicable: Boolean = false

    @JvmField
    var loyaltyProgramId: Long = 0L

    /** Loyalty and credit as the back end last sent them (CustomerFetchCallback). */
    @JvmField
    var isCustomerFetched: Boolean = false

    @JvmField
    var loyaltyPoints: Double = 0.0

    @JvmField
    var availableCredits: Double = 0.0

    @JvmField
    var loyaltyName: String? = null

    var creditLimit: Double = 0.0

    @JvmField
    var outstanding: Double = 0.0
    constructor(customer: Customers) : this(customer.id, customer.name ?: "")

    /** A customer picked with changes, or created, at the till: saved when the cart is held. */
    var isCustomerUpdate = false
    var isNewCustomer = false

    /** The name shown for the app's language (the name; null when there is none). */
    val nameBasedOnLanguage: String?
        get() = name.ifEmpty { null }
}
