package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import android.view.View

// Uses the view model's current loading state rather than the emitted value
internal suspend fun BluetoothPrinterFragment.onLoadingStateChanged(
    isLoading: Boolean
) {
    // The close button shows only while loading; progress bar changes wait for the view.
    if (!viewModel.loadingState.flow.value) {
        closeButton.hide()
        runWhenViewReady {
            binding.progressBar.visibility = View.GONE
        }
    } else {
        runWhenViewReady {
            binding.progressBar.visibility = View.VISIBLE
        }
        closeButton.show()
    }
}
