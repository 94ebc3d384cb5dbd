package usecase

import app.usecase.ObservableUseCase
import app.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/** Runs a single use case that takes no parameter. */
fun <T : Any> SingleUseCase<Unit, T>.fetch(): Single<T> = execute(Unit)

/** Subscribes to a stream use case that takes no parameter. */
fun <T : Any> ObservableUseCase<Unit, T>.stream(): Flowable<T> = execute(Unit)

/** Calls a stream use case that takes no parameter, as `isLoggedIn()`. */
operator fun <T : Any> ObservableUseCase<Unit, T>.invoke(): Flowable<T> = execute(Unit)

/** One step of a use case stream as the screens read it: loading until the first item arrives. */
class AnyData(val isLoading: Boolean)

/** Streams a use case that takes no parameter as loading steps: loading first, then one step per item. */
fun <T : Any> ObservableUseCase<Unit, T>.asAnyDataFlow(): Flowable<AnyData> =
    execute(Unit).map { AnyData(false) }.startWithItem(AnyData(true))
