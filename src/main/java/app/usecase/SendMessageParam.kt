/*
 * Pairs a live id with a ChatMessage; SendLiveMessageUseCase forwards both to UserRepository.
 */
package app.usecase

import app.model7.ChatMessage

data class SendMessageParam(
        val liveId: String,
        val message: ChatMessage
)

//// EOF
