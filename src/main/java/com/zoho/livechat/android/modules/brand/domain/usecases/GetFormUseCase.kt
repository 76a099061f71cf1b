/*
 * Reads the brand repository's in-memory form for the component and status without any network
 * call, so it gives null until a sync for that exact pair succeeds.
 */
package com.zoho.livechat.android.modules.brand.domain.usecases

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.brand.domain.entities.BrandForm
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

/** The synced form of a component and status, or null. */
class GetFormUseCase(private val brandRepository: BrandRepository) {
    operator fun invoke(component: BrandComponent, status: AppStatus): BrandForm? = brandRepository.getForm(component, status)
}
