package com.rennero.sellquick.commonclient.hub

import com.rennero.library.utils.androidgftutils.ResultCallback

/** Customer selection: who is told of the customer picked for a bill search or load. */
class CustomerController {
    var selectionCallback: ResultCallback? = null
}
