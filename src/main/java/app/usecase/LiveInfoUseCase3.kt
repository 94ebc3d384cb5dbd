/*
 * Streams the LiveState for one live id, taken straight from the user repository's icon fetch.
 */
package app.usecase

import app.model7.LiveState
import io.reactivex.rxjava3.core.Flowable

import app.data.UserRepository

class LiveInfoUseCase3(private val liveRepository: UserRepository) :
    ObservableUseCase<String, LiveState> {
    override fun execute(liveId: String): Flowable<LiveState> {
        return liveRepository.fetchUserIcon(liveId)

    }
}
