package base

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class BaseModule
