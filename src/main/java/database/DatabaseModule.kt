package database

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class DatabaseModule
