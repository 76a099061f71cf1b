package com.zoho.livechat.android.modules.brand.domain.usecases

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.common.domain.entities.Form

/** The message of the form synced last, or null. */
class GetCurrentFormMessageUseCase(private val brandRepository: BrandRepository) {
    operator fun invoke(): Form.Message? = brandRepository.currentFormMessage
}
