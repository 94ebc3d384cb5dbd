/*
 * Bridges java.util.Optional to Kotlin nullables and RxJava 3 sources. A present value becomes a
 * one-item source, and an empty Optional becomes a source that completes without emitting.
 */
package app.convert

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

fun <T> Optional<T>.getOrNull(): T? {
    if (isPresent) {
        return get()
    }
    return null
}

/**
 * Returns a Flowable, whatever the name says.
 */
fun <T : Any> Optional<T>.toObservable(): Flowable<T> {
    return if (isPresent) {
        Flowable.just(get())
    } else {
        Flowable.empty()
    }
}

fun <T : Any> Optional<T>.toMaybe(): Maybe<T> {
    return if (isPresent) {
        Maybe.just(get())
    } else {
        Maybe.empty()
    }
}

/**
 * Returns an Observable, which simply completes when empty rather than signalling an error.
 */
fun <T : Any> Optional<T>.toSingle(): Observable<T> {
    return if (isPresent) {
        Observable.just(get())
    } else {
        Observable.empty()
    }
}


fun <T : Any> T?.toOptional(): Optional<T> {
    return Optional.ofNullable(this)
}
