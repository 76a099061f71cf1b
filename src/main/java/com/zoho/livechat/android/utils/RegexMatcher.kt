package com.zoho.livechat.android.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds a matcher for one of the input-format patterns. Group 1 of each pattern is the length
 * key: "3-10" for 3 to 10 characters, or "8" for up to 8.
 */
class RegexMatcher(pattern: Pattern) {
    var matcher: Matcher = pattern.matcher("")

    companion object {
        /** Digits only, with a length key: "numeric(3-10)". */
        @JvmField
        val ERROR_PATTERN: Pattern = Pattern.compile("^numeric\\((\\d+(?:-\\d+)?)\\)$")

        /** Any characters, with a length key: "alphanumeric(3-10)". */
        @JvmField
        val ALPHA_NUMERIC_PATTERN: Pattern = Pattern.compile("^alphanumeric\\((\\d+(?:-\\d+)?)\\)$")
    }
}
