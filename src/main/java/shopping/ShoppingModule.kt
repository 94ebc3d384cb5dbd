package shopping

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ShoppingModule
