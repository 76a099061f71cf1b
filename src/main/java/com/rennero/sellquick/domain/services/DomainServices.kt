package com.rennero.sellquick.domain.services

/** The domain's services. */
class DomainServices
