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

    fun showSnackBar(message: String) {
        snackBarMessage.postValue(message)
    }
}
