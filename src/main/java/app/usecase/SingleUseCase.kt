/*
 * Contract for use cases that yield one value as a Single; invoking the instance calls execute.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

interface SingleUseCase<in P, T : Any> : (P) -> Single<T> {
    fun execute(param: P): Single<T>

    override fun invoke(param: P): Single<T> = execute(param)
}
