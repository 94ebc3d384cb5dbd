/*
 * Exposes the repository's observeHomeFeed stream as a parameterless use case, ignoring its Unit
 * input.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Flowable

class GuideUseCase4(
    private val guideRepository: MainRepository
) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> {
        return guideRepository.observeHomeFeed()
    }
}
