package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** The online order use cases (the sales screen only holds a reference). */
class OnlineOrderUseCase
