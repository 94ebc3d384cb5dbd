package app.usecase

import app.data.MainRepository

class GetGuide2(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    /**
     * Takes no input; the result is the home notice request as a Completable.
     */
    override fun execute(param: Unit) = guideRepository.getHomeNotice()
}
