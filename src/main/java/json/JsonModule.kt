package json

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class JsonModule
