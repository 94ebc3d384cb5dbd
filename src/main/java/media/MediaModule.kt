package media

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class MediaModule
