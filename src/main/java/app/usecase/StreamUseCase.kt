/*
 * Gives execute on a no-input stream of Long values the alias observe.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable

interface StreamUseCase : ObservableUseCase<Unit, Long> {
    fun observe(param: Unit): Flowable<Long> = execute(param)
}
