package resource

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ResourceModule
