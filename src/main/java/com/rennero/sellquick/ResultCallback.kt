/*
 * Adapts one GftUtilsCompanion success and error callback to several unrelated callers, chosen by
 * kind; target is cast to a different type for each kind, so a wrong pairing fails with
 * ClassCastException. Success for kinds 0 and 4 goes through handleResponse, which acts only for
 * kind 0 and stores register data through the sync service. Kind 1 passes an access check on to a
 * CartFragment, kind 2 checks connectivity for an item-action activity, kind 3 relays to another
 * GftUtilsCompanion, and any other kind resumes with SearchData built from a customer. onError
 * switches on the same kind, so each caller gets its failure along the matching path.
 */
package com.rennero.sellquick

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.client.client.ApiResponse
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.commonclient.fragments.CartFragment
import com.rennero.sellquick.commonclient.fragments.ChainedCallback
import com.rennero.sellquick.commonclient.itemActions.activity.BaseItemActionsActivity
import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel
import com.rennero.sellquick.domain.repository.SearchFilterRepository.SearchData
import com.rennero.sellquick.domain.utils.ContinuationUtils
import com.rennero.sellquick.fragments.LocationSelectionFragment
import com.rennero.sellquick.sale_room_migration.domain.model.Sale
import com.dalnovik.library.uicomponents.DismissTask
import java.io.IOException

class ResultCallback (val target: Any?, val kind: Int): GftUtilsCompanion() {
    override fun onSuccess(param1: Any?) {
        when ( kind) {
            0 -> {
                val response = param1 as ApiResponse
                 handleResponse(response)
            }
            // ChainedCallback carries the fragment in first and the current Sale in callback;
            // hasAccess may be null and is passed on unchanged.
            1 -> {
                val hasAccess = param1 as Boolean?
                val callback = target as ChainedCallback
                val itemFragment = callback.first as CartFragment
                val currentSale = callback.callback as Sale
                itemFragment.onAccessChecked(currentSale, hasAccess)
            }
            2 -> {
                val activity = target as BaseItemActionsActivity

                // An active network whose capabilities report either internet or validated counts
                // as connected; otherwise the message bar asks the user to wait and the action
                // stays unfinished. When no device connection is needed, the action finishes as
                // successful.
                if (activity.isDeviceConnectionRequired()) {
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null && (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || capabilities.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_VALIDATED
                            ))
                        ) {
                            activity.onDeviceConnected()
                            return
                        }
                    }
                    activity.getMessageBar().show(activity.getString(R.string.msg_error_wait_for_device))
                } else {
                    activity.finishAction(true)
                }
            }
            3 -> {
                val message = param1 as String
                (target as GftUtilsCompanion).onSuccess(message)
            }
            4 -> {
                val response = param1 as ApiResponse

                 handleResponse(response)
            }
            else -> {
                // Any kind other than 0 to 4 lands here; SearchData gets the customer's id and
                // name, with an empty string in place of a missing name.
                val customer = param1 as CustomerViewModel
                val data = SearchData(0).apply {
                    this.id = customer.id
                    this.name = customer.nameBasedOnLanguage ?: ""
                }
                ContinuationUtils.resumeWithData(data, target as kotlinx.coroutines.j_2)
            }
        }
    }

    override fun onError(param1: Throwable) {
        when (kind) {
            0 -> {
                // For kind 0 the failure text is set as both status and title on the host
                // activity's progress HUD, and DismissTask(progressHUD, 1) is posted on a new
                // Handler to run 1000 ms later.
                val runnable = target as ActionRunnable
                val progressHUD =
                    runnable.fragment.getHostActivity().getProgressHud()
                val message = runnable.fragment.getString(R.string.SYNC_FAILED_CHECK_LOGS)
                progressHUD.statusText = message
                progressHUD.setTitlesAndShow(message, null)
                Handler().postDelayed(DismissTask(progressHUD, 1), 1000)
            }
            // Kind 1 errors are dropped, so the fragment receives no access result.
            1 -> {}
            2 -> (target as BaseItemActionsActivity).finishAction(false)
            3 -> (target as GftUtilsCompanion).onError(param1)
            4 -> (target as LocationSelectionFragment).onLocationError(param1)
            else -> (target as kotlinx.coroutines.j_2).resumeWith(Result.failure(param1))
        }
    }

    /**
     * Called from onSuccess for kinds 0 and 4, but only kind 0 does anything; for other kinds the
     * response is ignored.
     */
    public fun handleResponse(response: ApiResponse): Unit {
        when(kind) {
            0 -> {
                val runnable = target as ActionRunnable
                with(runnable) {
                    // The JSON body is read into a map whose "register" entry is stored through
                    // the sync service; the fetch flag is then cleared and the progress HUD
                    // dismissed.
                    val syncService = AppDatabase.getSyncService()
                    val mapper = ObjectMapper()
                    val body = response.body
                    // Unparseable bodies are reported as a sync failure; a missing body is not expected here
                    val map: HashMap<String, Any>? = if (body == null) null else try {
                        mapper.readValue(body, HashMap::class.java) as HashMap<String, Any>
                    } catch (e: IOException) {
                        onError(e)
                        return
                    }
                    syncService.saveRegisterData(map!!["register"] as Map<String, Any>)
                    // The flag is cleared only after the save, so a parse failure, which returns
                    // early, leaves it set and register details are fetched again on a later run.
                    activity.getAppPreferences().shouldFetchRegisterDetails = false
                    fragment.getHostActivity().getProgressHud().dismiss()
                }
            }
            else -> {}
        }
    }
}
