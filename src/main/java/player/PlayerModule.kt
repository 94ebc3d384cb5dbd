package player

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class PlayerModule
