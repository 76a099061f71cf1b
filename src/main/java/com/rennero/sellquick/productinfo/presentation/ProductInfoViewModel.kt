package com.rennero.sellquick.productinfo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

/** The product information shown for a selected product. */
class ProductInfoViewModel : ViewModel() {
    val productInformation = MutableLiveData<Map<String, Any?>?>(null)

    suspend fun clearProductInformation() {
        productInformation.postValue(null)
    }
}
