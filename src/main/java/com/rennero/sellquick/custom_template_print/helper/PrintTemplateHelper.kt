package com.rennero.sellquick.custom_template_print.helper

import com.rennero.sellquick.domain.CartSettings

/** The print template of a cart mode. */
object PrintTemplateHelper {
    @JvmStatic
    fun templateId(settings: CartSettings, cartMode: String): Long = settings.templateIds[cartMode] ?: 0L
}
