/*
 * Runs salesmanDao's delete-all call on the IO dispatcher, suspending the caller until it
 * finishes.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.deleteAllSalesman() {
    withContext(Dispatchers.IO) {
        salesmanDao.deleteAllSalesman()
    }
}
