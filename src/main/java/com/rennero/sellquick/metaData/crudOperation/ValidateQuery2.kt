/*
 * Fills a SqlQueryBuilder with a select-all from the validation's table, comparing both columns
 * exactly as stored.
 */
package com.rennero.sellquick.metaData.crudOperation

import com.rennero.library.utils.androidgftutils.database.SqlQueryBuilder

// Case-sensitive lookup: rows whose key matches while notEqualKey differs.
internal class ValidateQuery2(
    private val validation: MetaDataValueValidation,
    private val key: String,
    private val notEqualKey: String,
) : (SqlQueryBuilder) -> Unit {
        /**
         * Callers bind two arguments in order: first the value matched on key, then the value that
         * notEqualKey must differ from.
         */
        override fun invoke(value: SqlQueryBuilder) {
            with(value) {
                selectAll()
                from(validation.tableName)
                where("$key = ? ${AND} $notEqualKey != ?")
            }
        }
    }
