package app.usecase

import app.data.MainRepository
import io.reactivex.Completable

class GetGuideUseCase(
    private val guideRepository: MainRepository
) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        // Only completion or failure reaches the caller.
        return guideRepository.getHomeEvent()
    }
}
