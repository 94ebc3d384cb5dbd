package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as publisherToLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/** The stream as LiveData, keeping the latest item when the observer lags. */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> =
    toFlowable(BackpressureStrategy.LATEST).publisherToLiveData()

fun <T : Any> Flowable<T>.toLiveData(): LiveData<T> = publisherToLiveData()

/** One shared upstream subscription for the LiveData and anything else that subscribes to it. */
fun <T : Any> Flowable<T>.publishAsLiveData(): LiveData<T> = publish().refCount().publisherToLiveData()

/** Each item paired with the other stream's latest; nothing is emitted until the other has one. */
fun <T : Any, U : Any> Flowable<T>.pairWithLatest(other: Flowable<U>): Flowable<Pair<T, U>> =
    withLatestFrom(other) { t, u -> Pair(t, u) }

/** Each item with the latest of both other streams; nothing is emitted until both have one. */
fun <T : Any, A : Any, B : Any> Observable<T>.withLatest(a: Observable<A>, b: Observable<B>): Observable<Triple<T, A, B>> =
    withLatestFrom(a, b) { t, first, second -> Triple(t, first, second) }

fun <T : Any, A : Any, B : Any> Flowable<T>.withLatest(a: Flowable<A>, b: Flowable<B>): Flowable<Triple<T, A, B>> =
    withLatestFrom(a, b) { t, first, second -> Triple(t, first, second) }

/** Maps each item and drops the ones that map to null. */
fun <T : Any, R : Any> Flowable<T>.mapSkippingNull(mapper: (T) -> R?): Flowable<R> =
    concatMapMaybe { item -> mapper(item)?.let { Maybe.just(it) } ?: Maybe.empty() }

fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapMaybe { item -> mapper(item)?.let { Maybe.just(it) } ?: Maybe.empty() }

/**
 * Whether the lifecycle is at least [state], now and on each change. Subscribe on the main thread:
 * the lifecycle takes observers there only.
 */
fun observeState(lifecycle: Lifecycle, state: Lifecycle.State): Observable<Boolean> =
    Observable.create<Boolean> { emitter ->
        val observer = LifecycleEventObserver { _, _ ->
            emitter.onNext(lifecycle.currentState.isAtLeast(state))
        }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }.distinctUntilChanged()
