package com.rennero.sellquick.customer.domain.use_cases

import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.core.domain.model.Resource
import customerdata.CustomerRepository
import errors.ErrorInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** A customer's details with their loyalty and credit as the back end holds them now, fetched on [dispatcher]. */
class CustomerDetailsUseCase(private val repository: CustomerRepository, private val dispatcher: CoroutineDispatcher) {
    /** Customer [id] ([refresh]: the checkout passes false; the back end is asked either way). */
    suspend fun execute(id: Long, refresh: Boolean): Resource<Customers?, ErrorInfo?> = withContext(dispatcher) {
        repository.fetchCustomer(id)
    }
}
