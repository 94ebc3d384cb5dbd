/*
 * Wraps an Observable or a Single in side-effect operators that log each lifecycle event under
 * this transformer's class name. Items and errors pass through unchanged. Errors are logged at
 * error level with the throwable, and the other events at debug level.
 */
package ui.widget

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import timber.log.Timber

/** Logs the lifecycle events of the upstream. */
class UpstreamTransformer<T : Any> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Operators run in chain order, so on completion "onComplete" is logged before
        // "onTerminate".
        return upstream
            .doOnSubscribe { Timber.tag(javaClass.simpleName).d("onSubscribe") }
            .doOnNext { Timber.tag(javaClass.simpleName).d("onNext") }
            .doOnComplete { Timber.tag(javaClass.simpleName).d("onComplete") }
            .doOnError { Timber.tag(javaClass.simpleName).e(it) }
            .doOnDispose { Timber.tag(javaClass.simpleName).d("onDispose") }
            .doOnTerminate { Timber.tag(javaClass.simpleName).d("onTerminate") }
    }

    /**
     * Not part of ObservableTransformer, so callers invoke it directly, for example from a lambda
     * passed to Single.compose; it logs no terminate event.
     */
    fun applySingle(upstream: Single<T>): SingleSource<T> {
        return upstream
            .doOnSubscribe { Timber.tag(javaClass.simpleName).d("onSubscribe") }
            .doOnSuccess { Timber.tag(javaClass.simpleName).d("onSuccess") }
            .doOnError { Timber.tag(javaClass.simpleName).e(it) }
            .doOnDispose { Timber.tag(javaClass.simpleName).d("onDispose") }
    }
}
