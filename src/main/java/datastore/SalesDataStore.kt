package datastore

/** The sales screen's data store. */
class SalesDataStore
