package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the Bluetooth printer picker: whether a connect is in progress. */
class BluetoothPrinterViewModel : ViewModel() {
    val loadingState = LoadingState()

    fun setLoading(loading: Boolean) {
        loadingState.flow.value = loading
    }

    class LoadingState {
        val flow = MutableStateFlow(false)
    }
}
