package com.rennero.sellquick.sync.full_sync.presenter.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The full sync screen's state: its progress (0 to 1, with a "3/12" text), whether the progress is
 * shown, and a one-line message for the snack bar.
 */
class FullSyncViewModel : ViewModel() {
    val syncProgress = MutableLiveData(0f)
    val syncProgressText = MutableLiveData("")
    val showSyncProgress = MutableLiveData(false)
    val snackBarMessage = MutableLiveData<String?>()

    /** The "help us improve" step shown after the first sync. */
    val helpUsImproveUseCase = com.rennero.sellquick.registration.domain.use_cases.HelpUsImproveUseCase(
        com.rennero.sellquick.registration.data.repository.RegistrationRepositoryImpl(
            com.rennero.sellquick.core.framework.PreferenceStore(com.rennero.sellquick.BrandingContext.keyValueStore())
        )
    )

    fun showSnackBar(message: String) {
        snackBarMessage.postValue(message)
    }
}
