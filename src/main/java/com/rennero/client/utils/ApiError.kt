package com.rennero.client.utils

/** An error answer of the back end: its code (e.g. "ZAK-7001") and message. */
class ApiError(val code: String?, val message: String? = null)
