package push

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class PushModule
