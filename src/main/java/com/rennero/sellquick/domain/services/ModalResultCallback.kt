package com.rennero.sellquick.domain.services

import com.rennero.client.client.ApiResponse
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister
import com.rennero.sellquick.modals.ModalDialog
import com.rennero.sellquick.services.RegisterService

/**
 * Fetches this device's registers from the server into [registers] and hands the list to [callback]
 * ([mode] 1: the register list); a failure goes to its onError.
 */
class ModalResultCallback(
    private val modal: ModalDialog,
    private val registers: ArrayList<ConnectRegister>,
    private val callback: GftUtilsCompanion,
    private val mode: Int,
) : GftUtilsCompanion(), Runnable {

    override fun run() {
        AppDatabase.getSyncService().fetchRegisters(this)
    }

    override fun onSuccess(result: Any?) {
        registers.clear()
        RegisterService.getRegistersFromResponse(result as ApiResponse).mapTo(registers) { ConnectRegister.from(it) }
        callback.onSuccess(registers)
    }

    override fun onError(error: Throwable) = callback.onError(error)
}
