package com.rennero.sellquick.commondomain.models

/** A flavour's domain strings and configs (from the `domainStringsAndConfigs` setting). */
class DomainStringsAndConfigs {
    var id: Long = 0L
    var flavor: String = ""
    var strings: Map<String, String> = emptyMap()
    var configs: Map<String, Any> = emptyMap()
}
