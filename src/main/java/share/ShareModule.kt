package share

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ShareModule
