package com.rennero.sellquick.domain.edition.domain.model

import com.rennero.sellquick.core.DalnovikAppDatabase

/** The edition's own data (tax exemptions, authorities, counties of the US edition). */
class EditionSettings(db: DalnovikAppDatabase) {
    class EditionDataSource(private val db: DalnovikAppDatabase) {
        private fun clear(table: String) = db.openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
        fun deleteTaxExemptions() = clear("TaxExemption")
        fun deleteTaxAuthorities() = clear("TaxAuthority")
        fun deleteCounties() = clear("County")
    }

    val editionDataSource = EditionDataSource(db)
}
