package download

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class DownloadModule
