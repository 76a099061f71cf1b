/*
 * Looks up an active salesman by id through salesmanDao on the IO dispatcher.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.getActiveSalesmanById(id: Long) =
    withContext(Dispatchers.IO) { salesmanDao.getActiveSalesmanById(id) }
