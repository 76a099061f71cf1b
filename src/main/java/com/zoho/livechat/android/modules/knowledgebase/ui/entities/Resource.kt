package com.zoho.livechat.android.modules.knowledgebase.ui.entities

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource

/** A knowledge-base resource as the screens show it: the article data of [SalesIQResource]. */
typealias Resource = SalesIQResource.Data
