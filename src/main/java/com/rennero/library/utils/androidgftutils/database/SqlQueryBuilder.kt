package com.rennero.library.utils.androidgftutils.database

/** Builds one SQL query clause by clause; [toString] gives the query. */
class SqlQueryBuilder {
    val LOWER = "LOWER"
    val AND = "AND"

    private val sql = StringBuilder()

    fun selectAll() {
        sql.append("SELECT *")
    }

    fun from(table: String) {
        sql.append(" FROM ").append(table)
    }

    fun where(condition: String) {
        sql.append(" WHERE ").append(condition)
    }

    override fun toString(): String = sql.toString()
}
