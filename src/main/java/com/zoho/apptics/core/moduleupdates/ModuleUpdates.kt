package com.zoho.apptics.core.moduleupdates

import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.currentDeviceInfo
import com.zoho.apptics.core.device.deviceManager
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The module graph's type for the server's per-module settings (in-app update config, remote config). */
abstract class AppticsModuleUpdates {
    /** Fetches the settings of every started module that has some, in the background. */
    abstract fun refresh()
}

/** Fetches a module's settings from the server; in-app update settings are posted to [updatesLiveData]. */
class ModuleUpdatesManager : AppticsModuleUpdates() {
    val updatesLiveData = MutableLiveData<JSONObject?>()

    /** The module's settings; null when the server could not be asked. */
    suspend fun fetchModuleUpdates(module: AppticsModule.Modules): JSONObject? {
        val device = deviceManager().currentDeviceInfo()
        val response = AppticsCoreGraph.getAppticsNetwork()
            .makeAuthenticatedRequest(0, device.rowId, AppticsRequest("GET", "/api/updates?module=" + module.name, null))
        val settings = if (response.isSuccess) response.body ?: JSONObject() else null
        if (module == AppticsModule.Modules.IN_APP_UPDATE) updatesLiveData.postValue(settings?.takeIf { it.length() > 0 })
        return settings
    }

    override fun refresh() {
        if (AppticsCoreState.findModule(AppticsModule.Modules.IN_APP_UPDATE) == null) return
        CoroutineScope(Dispatchers.IO).launch { fetchModuleUpdates(AppticsModule.Modules.IN_APP_UPDATE) }
    }
}
