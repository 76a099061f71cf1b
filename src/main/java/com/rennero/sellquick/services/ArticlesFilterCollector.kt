package com.rennero.sellquick.services

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion

/** POSTs [register] (as the service's active-register body) to [url] off the main thread. */
class ArticlesFilterCollector(
    private val service: RegisterService,
    private val url: String,
    private val register: Map<String, Any>,
    private val callback: GftUtilsCompanion,
) {
    fun execute() = RegisterRequests.run(callback) {
        service.apiClient.post(url, RegisterService.buildActiveRegisterJson(service, register))
    }
}
