package storage

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class FileModule
