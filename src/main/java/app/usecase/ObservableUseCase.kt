package app.usecase

import io.reactivex.Flowable

interface ObservableUseCase<in P, T> : (P) -> Flowable<T> {
    fun execute(param: P): Flowable<T>

    override fun invoke(param: P): Flowable<T> = execute(param)
}
