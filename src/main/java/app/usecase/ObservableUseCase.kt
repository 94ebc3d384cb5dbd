/*
 * Contract for use cases that emit a Flowable stream; invoking the instance calls execute.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable

interface ObservableUseCase<in P, T : Any> : (P) -> Flowable<T> {
    fun execute(param: P): Flowable<T>

    override fun invoke(param: P): Flowable<T> = execute(param)
}
