package entities

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource

/** A knowledge-base department in the articles lists; opening it lists its articles. */
open class Department(@JvmField val id: String?, @JvmField val name: String?) : SalesIQResource()
