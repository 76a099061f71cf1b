/*
 * Searches salesmen by name or email through salesmanDao on the IO dispatcher.
 */
package com.rennero.sellquick.salesman.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SalesmanRepositoryImpl.searchByNameOrEmail(searchTerm: String) = withContext(Dispatchers.IO) {
    // Trimming drops leading and trailing whitespace, so " abc " reaches the DAO as "abc".
    val trimmedSearchTerm = searchTerm.trim()
    salesmanDao.searchByNameOrEmail(trimmedSearchTerm)
}
