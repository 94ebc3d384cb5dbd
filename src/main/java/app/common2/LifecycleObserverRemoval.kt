/*
 * Ties the removal of a lifecycle observer to the disposal of an RxJava subscription.
 */
package app.common2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxjava3.android.MainThreadDisposable

// Detaches the state observer from the lifecycle.
class LifecycleObserverRemoval(val lifecycle: Lifecycle, observer: LifecycleStateEmitter) : MainThreadDisposable() {

    val observer: LifecycleEventObserver = observer

    /**
     * MainThreadDisposable calls this once, on the main thread.
     */
    override fun onDispose() {
        lifecycle.removeObserver(observer)
    }
}
