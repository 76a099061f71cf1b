/*
 * Supplies the common preferences repository as a function object; each invoke calls
 * CommonPreferencesRepository.getInstance with the application, and the companion holds one shared
 * provider.
 */
package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository

internal class CommonPreferencesRepositoryProvider : () -> CommonPreferencesRepository {
    companion object {
        val instance = CommonPreferencesRepositoryProvider()
    }

    override fun invoke(): CommonPreferencesRepository {
        return CommonPreferencesRepository.getInstance(LauncherUtil.getApplication())
    }
}
