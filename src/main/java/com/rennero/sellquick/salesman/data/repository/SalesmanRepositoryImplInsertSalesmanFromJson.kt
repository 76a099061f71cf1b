/*
 * Parses a JSON string into a Salesman with the repository's converter, then inserts it through
 * salesmanDao.
 */
package com.rennero.sellquick.salesman.data.repository

import com.rennero.sellquick.salesman.domain.model.Salesman
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.insertSalesmanFromJson(json: String) {
    // Parsing also runs inside this block, so a converter exception reaches the caller before any
    // insert happens.
    withContext(Dispatchers.IO) {
        salesmanDao.insertSalesman(converter.fromJson(json, Salesman::class.java))
    }
}
