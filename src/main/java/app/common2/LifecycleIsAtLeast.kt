package app.common2

import androidx.lifecycle.Lifecycle
import io.reactivex.rxjava3.core.Observable

/**
 * Emits whether the lifecycle is at least [state], on subscription and on each lifecycle event;
 * repeats of the same answer are dropped. Disposing removes the observer from the lifecycle.
 */
fun Lifecycle.observeIsAtLeast(state: Lifecycle.State): Observable<Boolean> =
    Observable.create<Lifecycle.State> { emitter ->
        val observer = LifecycleStateEmitter(emitter, this)
        emitter.setDisposable(LifecycleObserverRemoval(this, observer))
        addObserver(observer)
    }.map { it.isAtLeast(state) }.distinctUntilChanged()
