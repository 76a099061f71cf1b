package com.rennero.sellquick.salesman.data.dao

import com.rennero.sellquick.salesman.domain.model.Salesman

/** Blocking DAO of the Salesman table; the repository calls it on the IO dispatcher. */
interface SalesmanDao {
    fun insertSalesman(salesman: Salesman)

    fun deleteAllSalesman()

    fun getAll(): List<Salesman>

    fun getById(id: Long): Salesman?

    /** The salesman when active, else null. */
    fun getActiveSalesmanById(id: Long): Salesman?

    fun getCount(): Int

    fun hasData(): Boolean

    /** The first 50 active salesmen by name. */
    fun getLimitedList(): List<Salesman>

    /** Active salesmen whose name or email contains the term. */
    fun searchByNameOrEmail(searchTerm: String): List<Salesman>
}
