/*
 * Exposes the live repository's getLiveConfig stream as a parameterless use case, without
 * transforming it.
 */
package app.usecase

import app.data.LiveRepository
import io.reactivex.rxjava3.core.Flowable

class GalnoToSummaryUseCase(
    private val repository: LiveRepository
) : ObservableUseCase<Unit, Any> {

    override fun execute(params: Unit): Flowable<Any> = repository.getLiveConfig()
}
