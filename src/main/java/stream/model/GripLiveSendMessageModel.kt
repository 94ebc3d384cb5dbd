/*
 * Pairs a chat message with the identifier of its stream.
 */
package stream.model

import app.model7.ChatMessage

data class GripLiveSendMessageModel(
    val streamingId: String,
    val message: ChatMessage,
)
