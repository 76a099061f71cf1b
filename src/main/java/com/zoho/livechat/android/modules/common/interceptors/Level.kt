/*
 * Logging detail levels, from NONE through BASIC and HEADERS to BODY.
 */
package com.zoho.livechat.android.modules.common.interceptors

enum class Level {
    NONE,

    BASIC,

    HEADERS,

    BODY
}
