package app.usecase

import app.data.MainRepository

class GetGuideSummary(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    /**
     * Takes no input; completes when the home tab request completes.
     */
    override fun completable(param: Unit) = guideRepository.getHomeTab()
}
