package com.rennero.sellquick.commonclient

/** Checks the app's domain state (edition, offline mode). */
class AppDomainValidator
