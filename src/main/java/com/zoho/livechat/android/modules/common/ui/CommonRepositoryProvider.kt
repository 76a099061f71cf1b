/*
 * Supplies the CommonRepository for the running application object through a no-argument function
 * call.
 */
package com.zoho.livechat.android.modules.common.ui

import com.google.android.gms.internal.mlkit_common.m_2
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

internal object CommonRepositoryProvider : () -> CommonRepository {
    /**
     * The non-null assertion throws if MobilistenInitProvider.application has not been set yet.
     */
    override fun invoke() = m_2.J(MobilistenInitProvider.application!!)
}
