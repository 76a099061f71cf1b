package com.rennero.sellquick.tender.loyalty.domain.use_cases

import kotlinx.coroutines.CoroutineDispatcher
import loyaltydata.LoyaltyRepository

/** The checkout's second loyalty use case, on the same repository and dispatcher; no step calls it yet. */
class LoyaltyRedeemUseCase(private val repository: LoyaltyRepository, private val dispatcher: CoroutineDispatcher)
