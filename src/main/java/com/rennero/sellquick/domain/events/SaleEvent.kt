package com.rennero.sellquick.domain.events

import com.rennero.sellquick.domain.DomainContext

/** The event a sale is built for (the terminal's request map). */
class SaleEvent(val data: Map<String, Any?>, val domainContext: DomainContext)
