package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Exposes getHomeCount as a Completable use case with an unused Unit parameter.
 */
class GuideLoader(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return guideRepository.getHomeCount()
    }
}
