/*
 * Completable use case that ignores its Unit parameter and returns getHomeRanking from the main
 * repository as is.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Completable

class GuideUseCase(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return guideRepository.getHomeRanking()
    }
}
