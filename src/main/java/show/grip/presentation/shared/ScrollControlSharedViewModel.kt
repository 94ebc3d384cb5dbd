/*
 * Turns each scroll request into a Boolean that tells whether the screen was paused at that
 * moment.
 */
package show.grip.presentation.shared

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import app.common2.toBufferedFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.viewmodel2.BaseViewModel

class ScrollControlSharedViewModel(application: Application) : BaseViewModel(application) {
    private val scrollEvents = PublishSubject.create<Unit>()

    fun scrollStateFlow(lifecycleHandle: LifecycleHandle): Flowable<Boolean> {
        // Each scroll event is paired with the latest lifecycle event. The result is true after
        // ON_PAUSE or ON_STOP and false after any other event, such as ON_RESUME. A scroll event
        // that arrives before the lifecycle stream has emitted anything is dropped by
        // withLatestFrom.
        return scrollEvents.toBufferedFlowable().withLatestFrom(
            lifecycleHandle.events().map { lifecycleEvent ->
                lifecycleEvent == Lifecycle.Event.ON_STOP ||
                    lifecycleEvent == Lifecycle.Event.ON_PAUSE
            }
        ) { _, paused -> paused }
    }
}
