package com.rennero.sellquick.transactions.presentation.transactionDetails.fragments.restaurantDetails

import kotlin.jvm.internal.Lambda

// No-op click handler used by the voided item preview
internal object ComposableSingletonsRestaurantTransactionDetailsFragmentKtLambda1Inner : Lambda<Unit>(0), () -> Unit {
    /**
     * Empty body, so tapping the previewed row does nothing.
     */
    override fun invoke() {
    }
}
