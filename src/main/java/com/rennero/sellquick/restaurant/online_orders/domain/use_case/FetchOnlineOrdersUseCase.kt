package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** Fetches online orders (the sales screen only holds a reference). */
class FetchOnlineOrdersUseCase
