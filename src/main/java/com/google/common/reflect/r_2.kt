/*
 * Declares a single-method interface, so a Kotlin lambda can implement it.
 */
package com.google.common.reflect

import processing.ProcessingRequest

/** An image processor. */
fun interface r_2 {
    fun process(request: ProcessingRequest): Any?
}
