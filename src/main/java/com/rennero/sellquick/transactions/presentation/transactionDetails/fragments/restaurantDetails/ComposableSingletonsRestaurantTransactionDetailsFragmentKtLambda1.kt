/*
 * Compose lambda that builds one fixed VoidedItem and passes it to
 * ArticlesSearchCollector.VoidedItemRow with a do-nothing callback; when Compose reports no change
 * and is skipping, it jumps to the group end instead.
 */
package com.rennero.sellquick.transactions.presentation.transactionDetails.fragments.restaurantDetails

import androidx.compose.runtime.Composer

import com.rennero.sellquick.transactions.domain.models.transactionDetails.VoidedItem

import kotlin.jvm.internal.Lambda

// Renders a sample voided item; skips when nothing changed
internal object ComposableSingletonsRestaurantTransactionDetailsFragmentKtLambda1 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mark inputs as unchanged; only then, and if the
        // composer allows skipping, is the row not redrawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val restOf100Item =
                VoidedItem(
                    2.0,
                    3.0,
                    "Mutton Gravy",
                    "123000000015136162",
                    500.0,
                    "KOT",
                    "Customer Changed Order Because wife reject the order Because son rejected, because nothing",
                    "2025-12-10 20:15:00",
                    "12/10/25 08:15 pm",
                    "123000101451242",
                    "Sample Staff",
                    2)
            // The callback is the empty singleton, so any action VoidedItemRow routes through it
            // has no effect.
            ArticlesSearchCollector.VoidedItemRow(restOf100Item, ComposableSingletonsRestaurantTransactionDetailsFragmentKtLambda1Inner, composer, 48, 0)
        }
    }
}
