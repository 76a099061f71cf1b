/*
 * Loads the calls contract implementation by reflection at runtime and hands it to j_2.w only when
 * it is a MobilistenContract. Any failure in lookup, type check or construction is logged instead
 * of thrown.
 */
package com.zoho.livechat.android.modules.calls.domain.initializers

import android.app.Application
import androidx.recyclerview.widget.j_2
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract

internal object MobilistenCallsAPIsInitializer {

    // Lazily created calls API implementation
    private val mobilistenCallsApiImpl by lazy {
        MobilistenCallsApiImpl.invoke()
    }

    fun loadCallsContract(application: Application) {
        // A ClassNotFoundException when the implementation class is absent from the classpath ends
        // up in onFailure.
        runCatching {
            val contractClass =
                Class.forName("com.zoho.salesiq.mobilisten.calls.impl.MobilistenCallsContractImpl")

            // The type is checked before the cast, so a class of another type is skipped without a
            // ClassCastException.
            if (MobilistenContract::class.java.isAssignableFrom(contractClass)) {
                // This needs a public no-argument constructor, otherwise NoSuchMethodException
                // goes to onFailure.
                val apiKClass = contractClass.getConstructor().newInstance() as MobilistenContract
                j_2.w(apiKClass)
            }

        }.onFailure { exception ->
            exception.let { LiveChatUtil.log(it) }
        }
    }
}
