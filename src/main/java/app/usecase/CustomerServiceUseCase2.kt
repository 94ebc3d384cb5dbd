/*
 * Takes no input and returns the countCache Completable from CountApi unchanged, so its completion
 * and errors pass straight through.
 */
package app.usecase

import app.data.CountApi
import io.reactivex.rxjava3.core.Completable

class CustomerServiceUseCase2(
        private val customerServiceRepository: CountApi
) : CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable = customerServiceRepository.countCache()
}

// EOF
