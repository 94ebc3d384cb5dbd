package crash

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class CrashModule
