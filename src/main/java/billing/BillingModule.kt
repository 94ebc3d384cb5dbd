package billing

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class BillingModule
