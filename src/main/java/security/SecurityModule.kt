package security

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class SecurityModule
