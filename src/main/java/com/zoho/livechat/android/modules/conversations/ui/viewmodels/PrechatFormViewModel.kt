/*
 * Each call launches in viewModelScope, does its work on Dispatchers.IO, and then sets one state
 * on the main thread, so the observer gets one state per request. Work still running is cancelled
 * when the view model is cleared.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.brand.domain.usecases.SyncFormUseCase
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.apptics.core.DebugUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The pre-chat form's work: syncing the brand's form for a status and starting the chat; each outcome is a [PrechatViewState]. */
class PrechatFormViewModel(application: Application) : AndroidViewModel(application) {
    private val state = MutableLiveData<PrechatViewState>()
    /**
     * Exposed read-only, so only this class sets states.
     */
    val viewState: LiveData<PrechatViewState> get() = state

    /**
     * Built the first time a sync runs.
     */
    private val syncFormUseCase by lazy { SyncFormUseCase(DebugUtils.getBrandRepository(getApplication())) }

    fun syncBrand(component: BrandComponent, status: AppStatus) {
        viewModelScope.launch {
            state.value = BrandSynced(withContext(Dispatchers.IO) { syncFormUseCase(component, status) })
        }
    }

    /** Starts the chat; a refusal the server answered shows as a message, a lost request without one. */
    fun startChat(name: String?, email: String?, phone: String?, departmentId: String?, departmentName: String?, question: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The repository is looked up again on each start, with the application as its
                // context.
                ConversationsRepository.getInstance(getApplication()).startChat(name, email, phone, departmentId, departmentName, question)
            }
            // Success carries the started chat's data and no message. A failure with an error code
            // maps to the access-denied message, and any other failure, such as one with no error
            // code, gives neither.
            state.value = when {
                result.isSuccess -> ChatStartResult(true, result.data, null)
                result.error?.code != null -> ChatStartResult(false, null, R.string.mobilisten_conversation_error_access_denied_to_initiate_chat)
                else -> ChatStartResult(false, null, null)
            }
        }
    }
}
