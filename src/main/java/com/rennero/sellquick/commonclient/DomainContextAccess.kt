package com.rennero.sellquick.commonclient

import com.rennero.sellquick.domain.DomainContext

/** The process's domain context (CartHolder's). */
fun getDomainContext(): DomainContext = CartHolder.getDomainContext()
