/*
 * Ignores its Unit parameter and returns the Completable from MainRepository.getHomeRecommend.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Completable

class GetGuide(private val guideRepository: MainRepository) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return guideRepository.getHomeRecommend()
    }
}
