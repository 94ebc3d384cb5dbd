package app.usecase

import app.feed3.MessageRepositoryImpl

class CoreLiveUseCase(private val coreLiveRepository: MessageRepositoryImpl) {
}
