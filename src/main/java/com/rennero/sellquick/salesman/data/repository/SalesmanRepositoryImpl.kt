package com.rennero.sellquick.salesman.data.repository

import com.google.gson.Gson
import com.rennero.sellquick.salesman.data.dao.SalesmanDao

/** Salesman data; its reads and writes are the extension functions beside it, run on the IO dispatcher. */
class SalesmanRepositoryImpl(
    val salesmanDao: SalesmanDao,
    val converter: Gson = Gson(),
)
