package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.core.DalnovikAppDatabase

/** The DAOs the screens read directly. */
class DaoProvider(private val db: DalnovikAppDatabase) {
    fun printTemplateDao(): PrintTemplateDao = PrintTemplateDao(db)
}
