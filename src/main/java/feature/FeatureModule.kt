package feature

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class FeatureModule
