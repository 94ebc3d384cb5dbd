/*
 * Streams a Roulette for one live id, taking it directly from the user repository's call with that
 * id.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable

import app.data.UserRepository
import show.grip.domain.model.Roulette

class RouletteUseCase(private val liveRepository: UserRepository) :
    ObservableUseCase<String, Roulette> {
    override fun execute(liveId: String): Flowable<Roulette> {
     return liveRepository.fetchUserEmail(liveId)
    }
}
