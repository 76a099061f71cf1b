package com.zoho.livechat.android.modules.brand.domain.usecases

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

/** Syncs the brand's form of a component and status; true when synced. */
class SyncFormUseCase(private val brandRepository: BrandRepository) {
    suspend operator fun invoke(component: BrandComponent, status: AppStatus): Boolean = brandRepository.syncForm(component, status)
}
