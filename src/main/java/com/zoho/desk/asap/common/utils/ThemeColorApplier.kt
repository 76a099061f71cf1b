/*
 * Passes the theme's accent colour string and dark-theme flag to the article web view binder, if
 * one is set.
 */
package com.zoho.desk.asap.common.utils

internal class ThemeColorApplier(
    private val textToSpeech: TextToSpeechImpl,
) {

    suspend fun execute() {
        textToSpeech.articleWebViewBinder?.setBackGroundColor(
            DeskCommonUtil.getInstance().getAccentColorString(),
            DeskCommonUtil.getInstance().isDarkTheme()
        )
    }
}
