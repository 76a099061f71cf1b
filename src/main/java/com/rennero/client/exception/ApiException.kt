package com.rennero.client.exception

/** A server answer the app cannot use (e.g. a refused sign-in). */
class ApiException(message: String?) : Exception(message)
