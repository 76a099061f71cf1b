package com.rennero.sellquick.domain

/** How the domain runs: offline (no server calls) and in which [DomainMode]. */
data class DomainConfig(val isOfflineMode: Boolean, val domainMode: DomainMode?)
