/*
 * Returns salesmanDao's salesman count, queried on the IO dispatcher.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.getCount() = withContext(Dispatchers.IO) { salesmanDao.getCount() }
