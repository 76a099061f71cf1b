package com.rennero.sellquick.commonclient.helpers

import printing.PrintRequest

/** Reprints a document: the request goes to the print tool with its reason (e.g. "REPRINT"). */
class ReprintHelper {
    val requests = ArrayList<Pair<PrintRequest, String>>()

    suspend fun reprint(request: PrintRequest, reason: String) {
        synchronized(requests) { requests.add(request to reason) }
    }
}
