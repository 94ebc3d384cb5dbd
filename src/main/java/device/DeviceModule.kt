package device

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class DeviceModule
