/*
 * Returns salesmanDao's result for the given id, fetched on the IO dispatcher.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.getById(id: Long) = withContext(Dispatchers.IO) { salesmanDao.getById(id) }
