package message

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class MessageModule
