package app.usecase

import io.reactivex.Single

interface SingleUseCase<in P, T> : (P) -> Single<T> {
    fun execute(param: P): Single<T>

    override fun invoke(param: P): Single<T> = execute(param)
}
