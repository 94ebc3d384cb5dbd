/*
 * Extension helpers for use cases whose parameter type is Unit, so callers need not pass Unit
 * themselves. Each helper forwards to one member: execute, invoke, fetchOnce or
 * observeWithLoading.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

fun CompletableUseCase<Unit>.executeUnit(): Completable {
    return execute(Unit)
}

fun <T : Any> ObservableUseCase<Unit, T>.executeUnitAsFlow(): Flowable<T> {
    return execute(Unit)
}

fun CompletableUseCase<Unit>.invokeUnit(): Completable {
    return invoke(Unit)
}

fun <T : Any> ObservableUseCase<Unit, T>.invokeUnitAsFlow(): Flowable<T> {
    return invoke(Unit)
}

fun <T : Any> SingleUseCase<Unit, T>.invokeUnitAsSingle(): Single<T> {
    return invoke(Unit)
}

/**
 * Goes through fetchOnce rather than load, passing forceRefresh through.
 */
fun <T> LoadMoreUseCase<Unit, T>.loadUnit(forceRefresh: Boolean): Completable {
    return fetchOnce(Unit, forceRefresh)
}

/**
 * The return type is inferred from observeWithLoading.
 */
fun <T> LoadMoreUseCase<Unit, T>.observeUnit() = observeWithLoading(Unit)

/**
 * Calls execute, whereas invokeUnitAsSingle calls invoke.
 */
fun <T : Any> SingleUseCase<Unit, T>.observeUnitAsSingle(): Single<T> {
    return execute(Unit)
}
