package com.rennero.sellquick.mvvm.sales

import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.rennero.client.client.ApiResponse
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.AppDatabase
import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem
import com.rennero.sellquick.modals.RegisterSelectionDialog
import com.rennero.sellquick.services.RegisterService
import com.dalnovik.library.uicomponents.ProgressHud
import functions.NoArgFunction
import kotlinx.coroutines.CoroutineScope

// The steps the sales screen hands to its coroutine builders and callbacks (c_2.l / c_2.i run a
// suspend block given as a Function2 of scope and continuation).

@Suppress("UNCHECKED_CAST")
private fun task(block: suspend CoroutineScope.() -> Unit): Function2<Any?, Any?, Any?> =
    block as Function2<Any?, Any?, Any?>

/** Signed in: without a register on this device the register selection follows (its pick syncs), else the screen shows and syncs. */
fun showRegistrationScreenTask(activity: SalesActivity) = task {
    if (AppDatabase.getInstance(activity).appSettings().registerId().isEmpty()) {
        activity.startRegisterSelection()
    } else {
        activity.updateMainLayoutVisibility()
        activity.validateAndStartSync()
    }
}

/** Fetches this device's registers from the back end and shows the register selection. */
fun startRegisterSelectionTask(activity: SalesActivity) = task {
    AppDatabase.getSyncService().fetchRegisters(object : GftUtilsCompanion() {
        override fun onSuccess(result: Any?) {
            val registers = RegisterService.getRegistersFromResponse(result as ApiResponse).map {
                ConnectRegister((it["id"] as? Number)?.toLong(), it["name"] as? String, (it["warehouseId"] as? Number)?.toLong())
            }
            activity.runOnUiThread {
                if (activity.supportFragmentManager.findFragmentByTag("RegisterSelectionFragment") == null) {
                    val dialog = RegisterSelectionDialog().apply { arguments = bundleOf("registers" to ArrayList(registers)) }
                    d7_2.n(dialog, activity.supportFragmentManager, "RegisterSelectionFragment")
                }
            }
        }

        override fun onError(error: Throwable) {
            activity.runOnUiThread { activity.toast.showError(error.message) }
        }
    })
}

/** Logs out; [clearData] clears the local data first. */
fun logoutTask(activity: SalesActivity, clearData: Boolean) = task {
    if (clearData) activity.clearLocalDataAndLogoutSteps() else activity.signout()
}

/** Puts a loaded order's lines (`line_items`) into the invoice cart. */
fun loadOrderToInvoiceTask(activity: SalesActivity, details: Map<String, Any?>): () -> Unit = {
    val cart = activity.shoppingCartFragmentOrNull()?.cart ?: CartHolder.getCart()
    (details["line_items"] as? List<*>)?.filterIsInstance<Map<*, *>>()?.forEach {
        cart.addLineItem(
            ShoppingCartLineItem(
                it["line_item_id"]?.toString() ?: it["item_id"].toString(),
                (it["item_id"] as? Number)?.toLong() ?: 0L,
                it["name"] as? String,
                (it["quantity"] as? Number)?.toDouble() ?: 1.0,
                (it["rate"] as? Number)?.toDouble() ?: 0.0,
            ).apply {
                // The line's tax as sold.
                productSku.taxAmount = (it["tax_amount"] as? Number)?.toDouble() ?: 0.0
                productSku.isInclusiveTax = it["is_inclusive_tax"].toString().toBoolean()
            }
        )
    }
    activity.refreshCartView()
}

/** After a table order is loaded silently, the waiting action runs. */
fun loadTableOrderSilentlyThenCallback(activity: SalesActivity, action: NoArgFunction): () -> Unit = { action.invoke() }

/** Ends a silent table-order load: the progress goes, and [then] runs when the order loaded. */
fun loadTableOrderSilentlyCallback(activity: SalesActivity, hud: ProgressHud, then: () -> Unit): (Boolean) -> Unit = { loaded ->
    hud.dismiss()
    if (loaded) then()
}

/** The permission-failed dialog's sign-out choice. */
fun showUserPermissionFailedCallback(activity: SalesActivity): () -> Unit = { activity.signout() }

/** The permission-failed dialog's close choice: the register selection is shown again. */
fun showUserPermissionFailedCallbackTwo(activity: SalesActivity): () -> Unit = { activity.startRegisterSelection() }

/** The sync action's icon turns while a sync runs. */
fun startSyncActionButtonAnimationCallback(activity: SalesActivity): () -> Unit = {
    activity.secondaryAppBarAction?.animation?.let { it.reset(); it.start() }
}

fun stopSyncActionButtonAnimationCallback(activity: SalesActivity): () -> Unit = {
    activity.secondaryAppBarAction?.animation?.cancel()
}
