package com.rennero.client.exception

/** The server refused the sign-in or the licence. */
class UnAuthorizedException(message: String) : Exception(message)
