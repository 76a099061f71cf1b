package com.rennero.sellquick.commondomain.dao

import com.rennero.sellquick.core.DalnovikAppDatabase

/** The business formulas (print script) of the register. */
class BussinessFormulasDao(private val db: DalnovikAppDatabase) {
    fun getPrintScript(): String? {
        val c = db.query("SELECT script FROM BusinessFormulas WHERE name = ?", arrayOf("printScript"))
        return c.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
