/*
 * Observes user info for the given id, which passes through unchanged.
 */
package app.usecase

import app.data.UserRepository

class GetLive(private val liveRepository: UserRepository) : ObservableUseCase<String, Any> {
    override fun execute(liveId: String) = liveRepository.observeUserInfo(liveId)
}
