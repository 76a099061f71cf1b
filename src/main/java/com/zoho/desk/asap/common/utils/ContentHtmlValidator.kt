/*
 * A (String, String) callback whose invoke ignores both arguments.
 */
package com.zoho.desk.asap.common.utils

internal object ContentHtmlValidator : (String, String) -> Unit {
    override fun invoke(content: String, html: String) {
    }
}
