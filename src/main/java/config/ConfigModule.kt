package config

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ConfigModule
