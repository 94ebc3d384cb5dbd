package video

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class VideoModule
