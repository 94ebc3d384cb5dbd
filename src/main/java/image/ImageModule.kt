package image

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ImageModule
