package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** Changes an online order's status (the sales screen only holds a reference). */
class OnlineOrderStatusUseCase
