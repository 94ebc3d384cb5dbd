package mapper

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class MapperModule
