/*
 * Loads all salesmen from salesmanDao on the IO dispatcher and returns them.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.getAll() = withContext(Dispatchers.IO) { salesmanDao.getAll() }
