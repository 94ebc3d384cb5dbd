package remote

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class RemoteConfigModule
