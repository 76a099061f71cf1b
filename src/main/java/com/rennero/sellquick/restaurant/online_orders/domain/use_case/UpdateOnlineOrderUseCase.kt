package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** Updates an online order (the sales screen only holds a reference). */
class UpdateOnlineOrderUseCase
