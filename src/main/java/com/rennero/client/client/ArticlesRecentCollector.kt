package com.rennero.client.client

/** A request tag: AuthHeaderInterceptor asks the request context for another user agent for tagged requests. */
class ArticlesRecentCollector
