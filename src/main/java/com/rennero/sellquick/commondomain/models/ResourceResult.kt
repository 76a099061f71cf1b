package com.rennero.sellquick.commondomain.models

/** A loaded value or the error that stopped it. */
class ResourceResult<T>(val data: T?, val error: Throwable? = null)
