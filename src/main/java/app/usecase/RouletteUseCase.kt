package app.usecase

import app.data.UserRepository
import show.grip.domain.model.Roulette

class RouletteUseCase(private val liveRepository: UserRepository) :
    ObservableUseCase3<String, Roulette> {
    override fun observe(liveId: String): Flowable<Roulette> {
     return liveRepository.fetchUserEmail(liveId)
    }
}
