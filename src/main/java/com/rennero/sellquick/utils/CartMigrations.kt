/*
 * Two start-up steps on stored carts: clearCarts empties the carts and their items through the
 * domain's cart repository, and resets its flag only when clearFlag is set; migrateCommittedStock
 * just resets its flag.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.BrandingContext

/** Start-up clean-ups of stored carts (flags `should_clear_carts`, `should_migrate_committed_stock`). */
object CartMigrations {
    @JvmStatic
    fun clearCarts(context: BrandingContext, clearFlag: Boolean) {
        // With no domain context nothing is cleared and the flag stays set.
        val domain = BrandingContext.domainContext ?: return
        domain.cartRepository().clearCarts()
        domain.cartRepository().clearCartItems()
        if (clearFlag) BrandingContext.appPreferences().keyValueStore.putBoolean("should_clear_carts", false)
    }

    @JvmStatic
    fun migrateCommittedStock(context: BrandingContext) {
        BrandingContext.appPreferences().keyValueStore.putBoolean("should_migrate_committed_stock", false)
    }
}
