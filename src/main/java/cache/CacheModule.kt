package cache

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class CacheModule
