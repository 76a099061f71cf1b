package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.commondomain.viewmodels.SalesmanViewModel

/** UI state shared by the app's screens. */
class UiState {
    /** View models the screens share. */
    class SharedViewModels {
        var salesmanViewModel: SalesmanViewModel = SalesmanViewModel()
    }

    private val shared = SharedViewModels()

    fun sharedViewModels(): SharedViewModels = shared
}
