package live

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class LiveModule
