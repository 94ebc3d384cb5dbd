/*
 * Takes no input and returns the repository's count stream as an untyped Flowable.
 */
package app.usecase

import app.data.CountApi
import io.reactivex.rxjava3.core.Flowable

class CustomerServiceUseCase(private val customerServiceRepository: CountApi) :
    ObservableUseCase<Unit, Any> {
    override fun execute(param: Unit): Flowable<Any> = customerServiceRepository.fetchCount()
}
