package visitordata

import com.zoho.apptics.core.d_2
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.AppFlags

/** The visitor's own details: what the host app set in this run, else what the session preferences keep. */
class VisitorRepository {
    private val preferences get() = MobilistenInitProvider.getApplication()?.let { d_2.I(it).preferences }

    fun getVisitorData() = VisitorData(
        AppFlags.visitorName ?: PreferenceHelper.getString(PreferenceKey.VisitorName, null),
        AppFlags.visitorEmail ?: preferences?.getString("visitor_email", null)
    )

    fun saveEmail(email: String) {
        preferences?.edit()?.putString("visitor_email", email)?.apply()
    }
}

data class VisitorData(val name: String?, val email: String?)
