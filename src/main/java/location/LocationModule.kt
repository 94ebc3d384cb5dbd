package location

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class LocationModule
