/*
 * Takes no input and completes or fails exactly as the repository's home-menu call does.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Completable

internal class GuideUseCase5(private val guideRepository: MainRepository) :
    CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable = guideRepository.getHomeMenu()
}
