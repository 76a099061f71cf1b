package com.rennero.sellquick.invoiceReturn.presentation.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.ui.SettingAction
import com.zoho.apptics.ui.SettingViewModel

/** Makes the analytics settings screen's view model over its setting actions. */
internal class SettingViewModelFactory(private val settingAction: SettingAction) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingViewModel(settingAction) as T
}
