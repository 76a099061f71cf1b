package com.rennero.sellquick.services

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion

/** GETs [url] with the service's API client off the main thread; [kind] 1 is a register read. */
class ArticlesListCollector(
    private val service: RegisterService,
    private val url: String,
    private val callback: GftUtilsCompanion,
    private val kind: Int,
) {
    fun execute() = RegisterRequests.run(callback) { service.apiClient.get(url, false, false) }
}
