/*
 * Ignores its Unit argument and streams fetchHomeSession from MainRepository as an
 * ObservableUseCase.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Flowable

class GuideDetail(
    private val guideRepository: MainRepository
) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit) =
        guideRepository.fetchHomeSession()
}
