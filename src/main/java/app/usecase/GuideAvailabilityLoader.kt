package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Wraps getHomeBanner as a Completable use case; the Unit parameter is unused.
 */
class GuideAvailabilityLoader(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return guideRepository.getHomeBanner()
    }
}
