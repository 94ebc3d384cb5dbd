package api

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ApiModule
