package com.zoho.livechat.android.modules.knowledgebase.ui.entities

/** A knowledge-base department the host app can list articles by. */
data class ResourceDepartment(val id: String?, val name: String?)
