package repository

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class RepositoryModule
