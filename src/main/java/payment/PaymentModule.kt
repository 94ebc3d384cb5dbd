package payment

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class PaymentModule
