package preference

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class PreferenceModule
