/*
 * Holds a no-argument callback and calls it directly each time run() is invoked.
 */
package com.zoho.desk.asap.common.utils

internal class InvokeCallbackCoroutine(private val callback: () -> Unit) {
    fun run() {
        callback()
    }
}
