/*
 * Reports salesmanDao's hasData result, checked on the IO dispatcher.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.hasData() = withContext(Dispatchers.IO) { salesmanDao.hasData() }
