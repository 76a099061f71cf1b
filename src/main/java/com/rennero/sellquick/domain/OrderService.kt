package com.rennero.sellquick.domain

/** Orders, on the app's domain context. */
class OrderService(val domainContext: DomainContext)
