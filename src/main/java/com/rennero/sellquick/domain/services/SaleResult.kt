package com.rennero.sellquick.domain.services

import com.rennero.sellquick.sale_room_migration.domain.model.Sale

/** How completing a sale ended. */
sealed class SaleResult

/** The sale was made (kept on this device, and sent unless offline). */
class SaleSuccess(@JvmField val sale: Sale) : SaleResult()

/** The sale was not made: the back end refused it, or it could not be kept. */
class SaleFailure(@JvmField val error: Throwable) : SaleResult()
