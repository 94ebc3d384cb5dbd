package session

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class SessionModule
