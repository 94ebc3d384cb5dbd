/*
 * Exposes the main repository's getHomeEvent Completable as a parameterless CompletableUseCase and
 * passes it through unchanged.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Completable

class GetGuideUseCase(
    private val guideRepository: MainRepository
) : CompletableUseCase<Unit> {
    override fun execute(param: Unit): Completable {
        return guideRepository.getHomeEvent()
    }
}
