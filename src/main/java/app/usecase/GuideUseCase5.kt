package app.usecase

import app.data.MainRepository
import io.reactivex.Completable

internal class GuideUseCase5(private val guideRepository: MainRepository) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable = guideRepository.getHomeMenu()
}
