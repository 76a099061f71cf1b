/*
 * Fills a SqlQueryBuilder with a select-all from the validation's table, splicing the two column
 * names straight into the where text.
 */
package com.rennero.sellquick.metaData.crudOperation

import com.rennero.library.utils.androidgftutils.database.SqlQueryBuilder

// Case-insensitive lookup: rows whose key matches while notEqualKey differs.
internal class ValidateQuery1(
    private val validation: MetaDataValueValidation,
    private val key: String,
    private val notEqualKey: String,
) : (SqlQueryBuilder) -> Unit {
        /**
         * Callers bind two arguments in order: key's value, then notEqualKey's.
         */
        override fun invoke(value: SqlQueryBuilder) {
            with(value) {
                selectAll()
                from(validation.tableName)
                where("${LOWER}($key) = ${LOWER}(?) ${AND} ${LOWER}($notEqualKey) != ${LOWER}(?)")
            }
        }
    }
