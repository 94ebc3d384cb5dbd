package locale

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class LocaleModule
