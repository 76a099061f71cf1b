package com.zoho.livechat.android.modules.brand.domain.entities

import com.google.gson.annotations.SerializedName
import com.zoho.livechat.android.modules.common.domain.entities.Form

/** The brand's pre-chat form for one status: its fields and the form's current message. */
data class BrandForm(
    @SerializedName("fields") val fields: List<Field>? = null,
    @SerializedName("message") val message: Form.Message? = null,
) {
    /** A field of the form ("name", "email", "question" …) and whether the visitor must fill it. */
    data class Field(
        @SerializedName("name") val name: String?,
        @SerializedName("mandatory") val isMandatory: Boolean? = null,
    )

    /** The field named [name] is on the form and must be filled. */
    fun isMandatory(name: String): Boolean = fields?.any { it.name == name && it.isMandatory == true } == true
}
