package chat

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class ChatModule
