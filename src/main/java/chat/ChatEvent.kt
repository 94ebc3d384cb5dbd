package chat

/** A request to open the chat with a user (the store's name as its title, when known). */
data class ChatEvent(val userId: String, val storeName: String?, val message: String?)
