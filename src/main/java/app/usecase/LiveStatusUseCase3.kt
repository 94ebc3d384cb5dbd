/*
 * Forwards the given id to the repository's getUserProfile and returns its Completable as is.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import app.data.UserRepository

class LiveStatusUseCase3(
    private val liveRepository: UserRepository
) : CompletableUseCase<String> {

    override fun execute(liveId: String): Completable {
        return liveRepository.getUserProfile(liveId)
    }
}
