package time

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class TimeModule
