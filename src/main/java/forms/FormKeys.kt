package forms

import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

/** Keys of the form attributes kept per app status. */
object FormKeys {
    @JvmStatic
    fun keyFor(status: AppStatus): String = "form_attributes_" + status.value
}
