package com.rennero.sellquick.customer.domain.use_cases

import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.core.domain.model.Resource
import customerdata.CustomerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** A customer's details with their loyalty and credit, read on [dispatcher]. */
class CustomerDetailsUseCase(private val repository: CustomerRepository, private val dispatcher: CoroutineDispatcher) {
    /** Customer [id]; an unknown id is an error. [refresh] is false where the checkout asks: the device's copy is read. */
    suspend fun execute(id: Long, refresh: Boolean): Resource<Customers, Throwable> = withContext(dispatcher) {
        repository.getCustomer(id)?.let { Resource.Success(it) } ?: Resource.Error(NoSuchElementException("No customer $id"))
    }
}
