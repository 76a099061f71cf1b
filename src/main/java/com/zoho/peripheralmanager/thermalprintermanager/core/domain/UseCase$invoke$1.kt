package com.zoho.peripheralmanager.thermalprintermanager.core.domain

import domaincallbacks.ResultCallback

/** The callback UseCase.invokeWithDefaults uses when none is given: drops the result. */
internal object `UseCase$invoke$1` : ResultCallback {
    override fun onResult(result: Result<Any?>) {
    }
}
