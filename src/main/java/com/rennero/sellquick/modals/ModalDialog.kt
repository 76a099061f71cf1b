package com.rennero.sellquick.modals

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import com.dalnovik.library.uicomponents.MessageDisplay
import com.dalnovik.library.uicomponents.ProgressHud
import com.rennero.client.client.ApiResponse
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.commonclient.getDomainContext
import com.rennero.sellquick.services.RegisterService
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The register modal of a screen: sends the chosen (or a new) register to the server and saves what it
 * answers for this device, with a progress HUD while it works.
 */
class ModalDialog(val context: Context) {
    val appContext: AppContext = AppContext.instance(context)
    val progressDialog = ProgressHud(context)
    val taskExecutor: Executor = Executors.newSingleThreadExecutor()

    fun getLocalizedString(resId: Int): String = context.getString(resId)

    /**
     * Opens this register as [register] ({id,name,warehouseId,locationId}; a register without an id is
     * created). The saved register reaches [callback]'s onSuccess, a failure its onError.
     */
    fun submit(register: Map<String, Any?>, callback: GftUtilsCompanion) {
        progressDialog.show(getLocalizedString(R.string.saving_register), getLocalizedString(R.string.please_wait))
        val service = AppDatabase.getSyncService()
        @Suppress("UNCHECKED_CAST")
        service.postRegister(register.filterValues { it != null } as Map<String, Any>, object : GftUtilsCompanion() {
            override fun onSuccess(result: Any?) {
                val saved = RegisterService.getRegisterFromResponse(result as ApiResponse)
                service.saveRegisterData(saved)
                progressDialog.dismiss()
                callback.onSuccess(saved)
            }

            override fun onError(error: Throwable) {
                progressDialog.dismiss()
                callback.onError(error)
            }
        })
    }

    /** Asks for a new register's name and creates it for this location. */
    fun show() {
        val name = EditText(context).apply { hint = getLocalizedString(R.string.register_name) }
        AlertDialog.Builder(context)
            .setTitle(R.string.create_register)
            .setView(name)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val register = hashMapOf<String, Any?>("name" to name.text.toString().trim(), "locationId" to getDomainContext().localStorageOperator().branchId)
                submit(register, object : GftUtilsCompanion() {
                    override fun onSuccess(result: Any?) = MessageDisplay(context).show(getLocalizedString(R.string.register_saved))

                    override fun onError(error: Throwable) = MessageDisplay(context).show(error.message.orEmpty())
                })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Signs the user out: the sign-in flag is cleared and the screen closes, so the app starts at sign-in. */
    fun logout() {
        AppDatabase.getInstance(context).keyValueStore().putBoolean("loginCompleted", false)
        (context as? Activity)?.finish()
    }

    /** Closes the modal's progress (the modal has no window of its own). */
    fun dismiss() {
        progressDialog.dismiss()
    }

    companion object {
        /** A confirm alert for [code]: [onPositive] on the first button, [onNegative] on the second. */
        @JvmStatic
        fun showConfirmDialog(
            modal: ModalDialog,
            code: String,
            subtitle: String?,
            title: String,
            message: String,
            cancelable: Boolean,
            showCloseIcon: Boolean,
            onPositive: () -> Unit,
            onNegative: () -> Unit,
            requestCode: Int,
        ) {
            AlertDialog.Builder(modal.context)
                .setTitle(title)
                .setMessage("$message ($code)")
                .setCancelable(cancelable)
                .setPositiveButton(R.string.signout) { _, _ -> onPositive() }
                .setNegativeButton(R.string.ok_label) { _, _ -> onNegative() }
                .show()
        }
    }
}
