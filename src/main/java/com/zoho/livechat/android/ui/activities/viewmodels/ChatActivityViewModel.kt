/*
 * Holds the form use cases for the chat screen, all built lazily around one shared brand
 * repository.
 */
package com.zoho.livechat.android.ui.activities.viewmodels

import androidx.lifecycle.ViewModel
import com.zoho.apptics.core.DebugUtils
import com.zoho.livechat.android.modules.brand.domain.usecases.GetCurrentFormMessageUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetFormUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetIsFormSyncedUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.SyncFormUseCase
import com.zoho.livechat.android.provider.MobilistenInitCompanion

class ChatActivityViewModel: ViewModel() {
    /**
     * Built on the first use of any use case. The !! throws if MobilistenInitCompanion.provide()
     * has no Application by then, and the four use cases share this single instance.
     */
    private val brandRepository by lazy {
        DebugUtils.getBrandRepository(MobilistenInitCompanion.provide()!!)
    }

    val syncFormUseCase by lazy {
        SyncFormUseCase(brandRepository)
    }

    val getFormUseCase by lazy {
        GetFormUseCase(brandRepository)
    }

    val getCurrentFormMessageUseCase by lazy {
        GetCurrentFormMessageUseCase(brandRepository)
    }

    val getIsFormSyncedUseCase by lazy {
        GetIsFormSyncedUseCase(brandRepository)
    }
}
