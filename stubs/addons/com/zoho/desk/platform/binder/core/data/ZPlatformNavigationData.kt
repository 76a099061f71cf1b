// Stand-in for the help desk portal UI SDK (not part of this build): a screen navigation request.
package com.zoho.desk.platform.binder.core.data

import android.os.Bundle

/**
 * A request to open a portal screen (stand-in for the portal UI SDK's type): the screen's navigation key,
 * whether the current screen's arguments are passed on, and the data handed to it.
 */
class ZPlatformNavigationData private constructor(val navigationKey: String?, val passOn: Boolean, val data: Bundle?) {
    class Builder {
        private var navigationKey: String? = null
        private var passOn = false
        private var data: Bundle? = null

        fun setNavigationKey(key: String?): Builder = apply { navigationKey = key }

        fun passOn(): Builder = apply { passOn = true }

        fun passData(bundle: Bundle?): Builder = apply { data = bundle }

        fun build(): ZPlatformNavigationData = ZPlatformNavigationData(navigationKey, passOn, data)
    }

    companion object {
        operator fun invoke(): Builder = Builder()
    }
}
