/*
 * Supplies, as a no-argument function, the value of d_2(0) typed as Any.
 */
package com.zoho.livechat.android.modules.calls.domain.initializers

import com.zoho.apptics.core.d_2

object MobilistenCallsApiImpl : () -> Any {

    override fun invoke(): Any {
        return d_2(0)
    }
}
