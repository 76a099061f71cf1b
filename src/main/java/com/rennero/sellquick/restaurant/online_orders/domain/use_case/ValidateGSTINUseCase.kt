package com.rennero.sellquick.restaurant.online_orders.domain.use_case

/** Validates a GST number for an online order (the sales screen only holds a reference). */
class ValidateGSTINUseCase
