/*
 * RxJava 2 Observable helpers. The withLatestFrom combiners emit only when the receiver emits, and
 * they discard its value. A mapper runs through concatMap, and Observables convert to LiveData
 * through a buffering Flowable.
 */
package app.common2

import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.withLatestFrom
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData

/**
 * Emits the latest value of other each time the receiver emits. Receiver emissions that arrive
 * before other has produced anything are dropped.
 */
fun <T : Any> Observable<*>.combineToPair(other: Observable<T>): Observable<T> {
    return this.withLatestFrom(
        other
    )
        .map { it.second }
}

fun <T : Any, U : Any> Observable<*>.combineWithLatest(
    o1: Observable<T>,
    o2: Observable<U>
): Observable<Pair<T, U>> {
    return this.withLatestFrom(
        o1,
        o2
    )
        // Drops the trigger value, for example Triple(t, a, b) becomes (a, b).
        .map { it.second to it.third }
}

/**
 * Works like combineWithLatest but with three sources, so nothing is emitted until all three have
 * produced a value.
 */
fun <T : Any, U : Any, V : Any> Observable<*>.combineWithLatestTriple(
    o1: Observable<T>,
    o2: Observable<U>,
    o3: Observable<V>
): Observable<Triple<T, U, V>> {
    return this.withLatestFrom(o1, o2, o3, Function4 { _: Any?, first: T, second: U, third: V ->
        Triple(first, second, third)
    })
}

fun <T : Any, R : Any> Observable<T>.concatMapMapped(
    mapper: (T) -> R
): Observable<R> {
    // Each item maps to exactly one inner value, so order and count are kept; if the mapper
    // throws, the stream ends with an error.
    return this.concatMap { Observable.just(mapper(it)) }
}

fun <T : Any> Observable<T>.toBufferedFlowable(): Flowable<T> {
    // BUFFER keeps every item when downstream is slow, so memory grows with any backlog.
    return this.toFlowable(BackpressureStrategy.BUFFER)
}

@Suppress("UNCHECKED_CAST")
fun Observable<*>.asLiveData(): LiveData<Any> {
    return (this as Observable<Any>).toBufferedFlowable().toLiveData()
}

fun Observable<*>.asLiveDataStream(): LiveData<*> {
    return this.toBufferedFlowable().toLiveData()
}
