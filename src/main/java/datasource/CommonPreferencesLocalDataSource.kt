package datasource

import android.app.Application
import preferences.CommonPreferences

/** The visitor's session values as the socket handlers read them. */
class CommonPreferencesLocalDataSource(private val application: Application) {
    /** The sender id of the visitor's own messages: its WMS id. */
    fun getUserId(): String? = CommonPreferences.getInstance(application).getVisitorWmsId()
}
