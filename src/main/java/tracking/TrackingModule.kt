package tracking

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class TrackingModule
