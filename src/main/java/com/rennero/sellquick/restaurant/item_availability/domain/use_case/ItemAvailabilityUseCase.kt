package com.rennero.sellquick.restaurant.item_availability.domain.use_case

/** The restaurant items' availability use cases (the sales screen only holds a reference). */
class ItemAvailabilityUseCase
