package com.rennero.sellquick.domain.config

import com.rennero.sellquick.domain.DomainContext

/** Loads the register's configurations from the database into the domain's settings. */
class ConfigurationFactory(private val domainContext: DomainContext) {
    var loaded = false
        private set

    suspend fun loadConfigurations() {
        domainContext.getConfig()
        loaded = true
    }
}
