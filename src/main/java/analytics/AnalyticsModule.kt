package analytics

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class AnalyticsModule
