package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** Syncs online orders (the sales screen only holds a reference). */
class OnlineOrderSyncUseCase
