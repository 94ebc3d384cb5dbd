/*
 * Stream use case that ignores its Unit parameter and returns observeLiveUser's values, typed as
 * Any.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoToListUseCase(private val galnoToRepository: LiveRepository) : ObservableUseCase<Unit, Any> {

    override fun execute(param: Unit): Flowable<Any> {
        return galnoToRepository.observeLiveUser()
    }
}
