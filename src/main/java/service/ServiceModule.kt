package service

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ServiceModule
