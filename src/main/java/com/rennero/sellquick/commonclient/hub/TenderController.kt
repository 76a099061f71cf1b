package com.rennero.sellquick.commonclient.hub

import android.app.Activity
import android.content.Context

/** The tender (payment) controller, bound to the screen that takes payments. */
class TenderController {
    var activity: Activity? = null
    var context: Context? = null
}
