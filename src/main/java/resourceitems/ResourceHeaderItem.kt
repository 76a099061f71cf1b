package resourceitems

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import entities.Section

/** The header of one group of the articles list (articles, related articles, categories, departments). */
class ResourceHeaderItem(@JvmField val type: SalesIQResource.ItemHeader.Type) : Section()
