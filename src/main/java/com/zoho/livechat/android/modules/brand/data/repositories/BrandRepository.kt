/*
 * Keeps a process-wide cache of brand forms keyed by component and status. syncForm fills it from
 * the visitor forms endpoint, and getForm and isFormSynced read it. A pair is in the cache only
 * after a successful sync, so reads before that give null or false.
 */
package com.zoho.livechat.android.modules.brand.data.repositories

import android.app.Application
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.brand.domain.entities.BrandForm
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import preferences.CommonPreferences
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

/** The brand's pre-chat forms, one per component and status, synced from the live-chat server and kept in memory. */
class BrandRepository private constructor(private val application: Application) {

    interface BrandApiService {
        @GET("api/v1/visitors/{screen_name}/forms/{component}/{status}")
        suspend fun getForm(
            @Path("screen_name") screenName: String,
            @Path("component") component: String,
            @Path("status") status: String,
        ): Response<BrandForm>
    }

    private val forms = ConcurrentHashMap<String, BrandForm>()

    @Volatile
    var currentFormMessage: Form.Message? = null
        private set

    /**
     * For example, Chat with a status whose value is v gives the key "chat/v".
     */
    private fun key(component: BrandComponent, status: AppStatus) = "${component.name.lowercase()}/${status.value}"

    /** Fetches the form of [component] in [status]; true when the server answered it. */
    suspend fun syncForm(component: BrandComponent, status: AppStatus): Boolean = try {
        // Uses the provider's application first, falling back to the one given when the repository
        // was created.
        val app = com.zoho.livechat.android.provider.MobilistenInitProvider.getApplication() ?: application
        // A missing screen name throws here, and like any network or parse error it ends in false,
        // not an exception.
        val screenName = requireNotNull(CommonPreferences.getInstance(app).getScreenName()) { "No screen name" }
        val response = ApiClientProvider.getInstance().create(BrandApiService::class.java)
            .getForm(screenName, component.name.lowercase(), status.value)
        val form = response.body()
        if (response.isSuccessful && form != null) {
            forms[key(component, status)] = form
            // Set only on success, so a failed sync leaves the earlier form and message in place.
            currentFormMessage = form.message
            true
        } else {
            false
        }
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine stops instead of being reported as a failed sync.
        throw e
    } catch (e: Exception) {
        false
    }

    fun getForm(component: BrandComponent, status: AppStatus): BrandForm? = forms[key(component, status)]

    fun isFormSynced(component: BrandComponent, status: AppStatus): Boolean = forms.containsKey(key(component, status))

    companion object {
        @Volatile
        private var instance: BrandRepository? = null

        // Double-checked creation keeps the first caller's application, and later arguments are
        // ignored.
        @JvmStatic
        fun getInstance(application: Application): BrandRepository =
            instance ?: synchronized(this) { instance ?: BrandRepository(application).also { instance = it } }
    }
}
