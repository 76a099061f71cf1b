package com.rennero.sellquick.domain.utils

object RegisterLogUtils {
    /** The register's fields as "prefixkey=value" pairs joined with ", ". */
    @JvmStatic
    fun toLogString(register: Map<String, Any?>, prefix: String): String =
        register.entries.joinToString(", ") { "$prefix${it.key}=${it.value}" }
}
