package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.core.DalnovikAppDatabase

/** Print templates of the register (table PrintTemplateDetails). */
class PrintTemplateDao(private val db: DalnovikAppDatabase) {
    class Template(val templateDetails: String?)

    fun getTemplateDetails(templateId: Long): Template? = one("SELECT template_details FROM PrintTemplateDetails WHERE template_id = ?", arrayOf(templateId))

    /** The first active template, used when none is stored for the cart mode's id. */
    fun getDefaultTemplate(): Template? = one("SELECT template_details FROM PrintTemplateDetails WHERE status = ? ORDER BY template_id LIMIT 1", arrayOf("active"))

    private fun one(sql: String, args: Array<Any>): Template? = try {
        db.query(sql, args).use { if (it.moveToFirst()) Template(it.getString(0)) else null }
    } catch (e: android.database.sqlite.SQLiteException) {
        null
    }
}
