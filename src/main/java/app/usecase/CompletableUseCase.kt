/*
 * Use case contract that returns a Completable; calling the instance simply runs execute.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable

interface CompletableUseCase<in P> : (P) -> Completable {
    fun execute(param: P): Completable

    override fun invoke(param: P): Completable = execute(param)
}
