/*
 * Reloads print settings for the current cart mode: the print script, the template JSON, printer
 * setup and the template-to-printer mapping, then logs the outcome. The template id from
 * PrintTemplateHelper picks a stored template, falling back to the default template when none is
 * stored; the chosen JSON is pushed into peripheral settings before the printer is initialized, so
 * the printer is set up with the new template.
 */
package com.rennero.sellquick.mvvm.sales

import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.sellquick.custom_template_print.helper.PrintTemplateHelper
import logging.ApiLogger

internal suspend fun SalesActivity.refreshPrintTemplate() {
    val cartMode = this.domainContext.cartSettings().cartMode
    val printScript: String = this.bussinessFormulasDao.getPrintScript() ?: ""
    // Stays empty when no template is stored for the id and no default template exists.
    var printUiJson: String? = ""

    var printMenusTemplateId: Long = PrintTemplateHelper.templateId(domainContext.cartSettings(), cartMode)
    this.appContext.peripheralSettings().printScript = printScript
    val templateDetails =
        this.appContext.daoProvider().printTemplateDao().getTemplateDetails(printMenusTemplateId)?.templateDetails

    if (templateDetails != null) {
        printUiJson = templateDetails
    } else {
        // Fall back to the default template when none is stored for this id
        this.appContext.daoProvider().printTemplateDao().getDefaultTemplate()?.let { printUiJson = it.templateDetails }
    }
    this.appContext.peripheralSettings().setPrintUiJson(printUiJson)

    val printerPeripheral = this.appContext.peripheralSettings().printerPeripheral()
    if (printerPeripheral != null) {
        // Initialized with the cart mode and an offset of 0L; the controller hookup below uses the
        // same printer.
        printerPeripheral.initialize(this.domainContext.cartSettings().cartMode, 0L)
    }

    if (printerPeripheral != null) {
        printerPeripheral.peripheralController.controller().commonClientController =
            this.appContext.commonClientController()
    }

    // Cart mode X with template 5 gives key "X_5", mapped to the current device name; skipped when
    // the id is zero or negative or no device name is set.
    if (printMenusTemplateId > 0 && this.appContext.peripheralSettings().deviceName.isNotEmpty()) {
        val key = cartMode + "_" + printMenusTemplateId
        this.appContext.peripheralSettings().templatePrinterMap[key] = this.appContext.peripheralSettings().deviceName
    }

    ApiLogger.log(LogModule.PRINT, message = "Updated PrintUiJson: $printUiJson")
    val appSettings = this.appContext.appSettings()
    ApiLogger.log(
        LogModule.PRINT,
        message = "Current PrintTemplate: Sale: ${appSettings.saleTemplate()}, " +
                "Order: ${appSettings.orderTemplate()}, " +
                "Returns: ${appSettings.returnsTemplate()}, " +
                "Kot: ${appSettings.kotTemplate()}, " +
                "VoidKot: ${appSettings.voidKotTemplate()}"
    )
}
