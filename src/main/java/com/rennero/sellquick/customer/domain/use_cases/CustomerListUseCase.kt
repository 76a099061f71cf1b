package com.rennero.sellquick.customer.domain.use_cases

import customerdata.CustomerRepository
import kotlinx.coroutines.CoroutineDispatcher

/** The checkout's second customer use case, on the same repository and dispatcher; no step calls it yet. */
class CustomerListUseCase(private val repository: CustomerRepository, private val dispatcher: CoroutineDispatcher)
