package com.rennero.sellquick.domain.services

import com.rennero.sellquick.BrandingContext
import com.rennero.sellquick.domain.DomainContext

/** Credit notes (returns), on the app's domain context. */
class CreditNoteService {
    val domainContext: DomainContext get() = BrandingContext.appContext().domainContext()
}
