package app.usecase

import app.model7.ChatMessage
import app.data.UserRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * Streams observeUserCurrent from the user repository as ChatMessage values; the Unit parameter is
 * ignored.
 */
class LiveLoader(private val liveRepository: UserRepository) : ObservableUseCase<Unit, ChatMessage> {
    override fun execute(param: Unit): Flowable<ChatMessage> {
        return liveRepository.observeUserCurrent()
    }
}
