package com.rennero.sellquick.tender.loyalty.domain.use_cases

import com.rennero.sellquick.core.domain.model.Resource
import com.rennero.sellquick.tender.loyalty.domain.model.LoyaltyConfigurations
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import loyaltydata.LoyaltyRepository

/** The settings that value a customer's loyalty balance: their programme's, read on [dispatcher]. */
class LoyaltyBalanceUseCase(private val repository: LoyaltyRepository, private val dispatcher: CoroutineDispatcher) {
    /** Programme [programId]'s settings; an unknown programme is an error. */
    suspend fun execute(programId: Long): Resource<LoyaltyConfigurations, Throwable> = withContext(dispatcher) {
        repository.getConfigurations(programId)?.let { Resource.Success(it) } ?: Resource.Error(NoSuchElementException("No loyalty programme $programId"))
    }
}
