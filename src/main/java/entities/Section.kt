package entities

import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource

/** A row of the articles lists that only groups others (a tap on it does nothing). */
open class Section : SalesIQResource()
