package domain

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class DomainModule
