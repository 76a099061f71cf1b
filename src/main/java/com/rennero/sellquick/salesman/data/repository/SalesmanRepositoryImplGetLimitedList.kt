/*
 * Fetches salesmanDao's limited list on the IO dispatcher; this function passes no limit itself.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.getLimitedList() = withContext(Dispatchers.IO) { salesmanDao.getLimitedList() }
