package com.zoho.apptics.remoteconfig

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.moduleupdates.ModuleUpdatesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Remote config, under the names the app calls: e = fetch the values from the server, keep them
 * (preferences "apptics_remote_config"), then run the callback on the main thread.
 */
object a_2 {
    @JvmStatic
    fun e(onFetched: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val values = (AppticsCoreGraph.getAppticsModuleUpdates() as ModuleUpdatesManager)
                .fetchModuleUpdates(AppticsModule.Modules.REMOTE_CONFIG)
            val editor = AppticsCoreGraph.getAppContext().getSharedPreferences("apptics_remote_config", 0).edit()
            values?.keys()?.forEach { key -> editor.putString(key, values.get(key).toString()) }
            editor.apply()
            withContext(Dispatchers.Main) { onFetched() }
        }
    }
}
