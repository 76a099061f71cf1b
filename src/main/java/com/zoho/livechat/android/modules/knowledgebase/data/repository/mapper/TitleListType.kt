/*
 * Gives Gson the full List-of-titles type, which erasure would otherwise hide at runtime.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository.mapper

import com.google.gson.reflect.TypeToken
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource

private class TitleListType : TypeToken<List<SalesIQResource.Data.Title>>()
