/*
 * Asks whether the brand repository's cache holds a form for the component and status, which is
 * true only after a successful sync of that exact pair.
 */
package com.zoho.livechat.android.modules.brand.domain.usecases

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

/** Whether the form of a component and status was synced. */
class GetIsFormSyncedUseCase(private val brandRepository: BrandRepository) {
    operator fun invoke(component: BrandComponent, status: AppStatus): Boolean = brandRepository.isFormSynced(component, status)
}
