package app.usecase

import app.feed3.MessageRepositoryImpl
import app.model7.ChatMessage

class CoreLiveUseCase(private val coreLiveRepository: MessageRepositoryImpl) {
    /** The live's latest chat messages, as the server sends them. */
    suspend operator fun invoke(liveId: String): List<ChatMessage> = coreLiveRepository.loadMessages(liveId)
}
