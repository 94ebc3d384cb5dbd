package auth

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class AuthModule
