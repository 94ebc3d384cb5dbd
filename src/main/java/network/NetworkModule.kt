package network

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class NetworkModule
