package usecase

import app.usecase.ObservableUseCase
import app.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/** Runs a single use case that takes no parameter. */
fun <T : Any> SingleUseCase<Unit, T>.fetch(): Single<T> = execute(Unit)

/** Subscribes to a stream use case that takes no parameter. */
fun <T : Any> ObservableUseCase<Unit, T>.stream(): Flowable<T> = execute(Unit)
