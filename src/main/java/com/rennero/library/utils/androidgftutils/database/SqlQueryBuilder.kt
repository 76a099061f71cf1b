package com.rennero.library.utils.androidgftutils.database

/**
 * Builds one SQL query clause by clause; [toString] gives the query. Values given to [equalTo] are
 * written as `?` and kept, in order, in [args].
 */
class SqlQueryBuilder {
    val LOWER = "LOWER"
    val AND = "AND"

    private val sql = StringBuilder()

    /** The values bound to the query's `?` placeholders, in order. */
    val args = ArrayList<Any?>()

    fun selectAll() {
        sql.append("SELECT *")
    }

    fun select(vararg columns: String) {
        sql.append(" SELECT ").append(columns.joinToString(", "))
    }

    fun from(table: String) {
        sql.append(" FROM ").append(table)
    }

    fun where(condition: String) {
        sql.append(" WHERE ").append(condition)
    }

    /** Opens a WHERE clause whose conditions follow. */
    fun where() {
        sql.append(" WHERE")
    }

    fun rawCondition(condition: String) {
        sql.append(' ').append(condition)
    }

    fun and() {
        sql.append(" AND")
    }

    fun equalTo(column: String, value: Any?) {
        sql.append(' ').append(column).append(" = ?")
        args.add(value)
    }

    fun leftJoin(table: String, leftColumn: String, rightColumn: String) {
        sql.append(" LEFT JOIN ").append(table).append(" ON ").append(leftColumn).append(" = ").append(rightColumn)
    }

    fun with() {
        sql.append("WITH")
    }

    /** Names the common table expression whose group follows. */
    fun cte_as(name: String) {
        sql.append(' ').append(name).append(" AS")
    }

    fun beginGroup() {
        sql.append(" (")
    }

    fun endGroup() {
        sql.append(" )")
    }

    fun comma() {
        sql.append(',')
    }

    fun groupBy(column: String) {
        sql.append(" GROUP BY ").append(column)
    }

    override fun toString(): String = sql.toString().trim()
}
