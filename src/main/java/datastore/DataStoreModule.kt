package datastore

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class DataStoreModule
