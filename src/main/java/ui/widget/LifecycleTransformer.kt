package ui.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Holds each item back until the view's lifecycle is at least [state], then passes it on, so a
 * view model's requests are acted on only while its screen is in that state.
 */
class LifecycleTransformer<T : Any>(
        val lifecycleHandle: LifecycleHandle,
        val state: Lifecycle.State
) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.flatMapSingle { item ->
                lifecycleHandle.states().filter { it.isAtLeast(state) }.firstOrError().map { item }
            }
}
