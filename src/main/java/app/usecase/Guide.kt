/*
 * Ignores its Unit argument and streams the home config from MainRepository.
 */
package app.usecase

import app.data.MainRepository
import io.reactivex.rxjava3.core.Flowable

class Guide(
    private val guideRepository: MainRepository
) : ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit) =
        guideRepository.fetchHomeConfig()
}
