package app.rx.convert

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirstOrDefault

/**
 * Suspends a coroutine on an Rx source: resumes when it completes or emits, throws its error, and
 * disposes the subscription if the coroutine is cancelled.
 */
object CoroutineAwaiter {

    suspend fun await(source: CompletableSource) = source.await()

    suspend fun <T : Any> await(source: SingleSource<out T>): T = source.await()

    /** The first item of [source], or [defaultValue] if it completes without one. */
    suspend fun <T : Any> awaitFirst(source: ObservableSource<T>, defaultValue: T): T =
        source.awaitFirstOrDefault(defaultValue)
}
