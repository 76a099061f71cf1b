package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.core.DalnovikAppDatabase

/** Print templates of the register (table PrintTemplateDetails). */
class PrintTemplateDao(private val db: DalnovikAppDatabase) {
    class Template(val templateDetails: String?)

    fun getTemplateDetails(templateId: Long): Template? = one("SELECT templateDetails FROM PrintTemplateDetails WHERE id = ?", arrayOf(templateId))

    fun getDefaultTemplate(): Template? = one("SELECT templateDetails FROM PrintTemplateDetails WHERE isDefault = ?", arrayOf(1))

    private fun one(sql: String, args: Array<Any>): Template? = try {
        db.query(sql, args).use { if (it.moveToFirst()) Template(it.getString(0)) else null }
    } catch (e: android.database.sqlite.SQLiteException) {
        null
    }
}
