package livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, dialogs, close): a value set once is handed to the
 * observer once, so it is not replayed when an observer reattaches after the view is recreated.
 * Every observer registered when the value is set gets it; one registered later gets it only while
 * no observer has taken it yet. It is a MediatorLiveData, so code that holds or casts the events
 * as one keeps working.
 */
class SingleLiveEvent<T> : MediatorLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /** Counts the values set, so each observer can tell a new value from one it has had. */
    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = if (pending.get()) version - 1 else version
        super.observe(owner) { value ->
            if (seen != version) {
                seen = version
                pending.set(false)
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        version++
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event without a value; off the main thread it is posted to it (work often ends on another thread). */
    fun call() {
        if (Looper.myLooper() == Looper.getMainLooper()) value = null else postValue(null)
    }
}
