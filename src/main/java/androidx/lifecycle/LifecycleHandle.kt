package androidx.lifecycle

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The lifecycle of a fragment's view as a view model sees it. View-model factories receive it next
 * to the SavedStateHandle; since the view model outlives each view, the handle follows whichever
 * view lifecycle owner the fragment currently has and passes that view's events on as one stream.
 * A new subscriber first gets the latest event, so it learns the current state at once.
 */
class LifecycleHandle(host: LifecycleOwner, viewLifecycleOwnerLiveData: LiveData<LifecycleOwner>) {

    private val eventSubject: BehaviorSubject<Lifecycle.Event> = BehaviorSubject.create()

    private val observer = LifecycleEventObserver { _, event -> eventSubject.onNext(event) }

    init {
        // Each new view of the fragment is followed; the old view's lifecycle ends with ON_DESTROY.
        viewLifecycleOwnerLiveData.observe(host) { viewOwner -> viewOwner?.lifecycle?.addObserver(observer) }
    }

    /** Lifecycle events of the current view; keeps the latest one under backpressure. */
    fun events(): Flowable<Lifecycle.Event> = eventSubject.toFlowable(BackpressureStrategy.LATEST)

    /** The state that each event of [events] leads to. */
    fun states(): Flowable<Lifecycle.State> = events().map { it.targetState }
}
