package app.common2

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.toPublisher
import app.callbacks6.ActionCallbackHandler
import app.dispatch4.SwitchingSupplier
import billing.consume.CallbackHub
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import livedata.ObservableValue
import streamer.view.CallbackDispatch

val globalLifecycleOwner: LifecycleOwner = object : LifecycleOwner {
    val lifecycleHolder = lazy(SwitchingSupplier(this, 8))
    override val lifecycle: Lifecycle
        get() = lifecycleHolder.value
}

/**
 * Bridges through globalLifecycleOwner, so delivery follows that owner's lifecycle rather than any
 * screen's.
 */
fun <T> LiveData<T>.toObservable(): Observable<T> {
    return Observable.fromPublisher(toPublisher(globalLifecycleOwner))
}

fun <T> LiveData<T>.toFlowable(): Flowable<T> {
    return Flowable.fromPublisher(toPublisher(globalLifecycleOwner))
}

/**
 * The returned LiveData starts empty; nothing disposes this subscription, so the Single runs to
 * completion even if no one observes.
 */
fun <T> Single<T>.toLiveData(): MutableLiveData<T> {
    val liveData = MutableLiveData<T>()
    subscribe(CallbackHub(liveData, 6))
    return liveData
}

/**
 * The result is fed through addSource, so it only receives values while it has active observers of
 * its own.
 */
fun <T> Observable<T>.observableToLiveData(): ObservableValue<T> {
    val newLiveData = ObservableValue<T>()
    val asLiveData = asLiveDataStream()
    newLiveData.addSource(
        asLiveData, FunctionObserverC(ActionCallbackHandler(newLiveData, 3))
    )
    return newLiveData
}

/**
 * Wraps the Flowable's own LiveData, so the upstream subscription follows the result's active
 * state.
 */
fun <T> Flowable<T>.flowableToLiveData(): ObservableValue<T> {
    val newLiveData = ObservableValue<T>()
    val asLiveData = this.toLiveData()
    newLiveData.addSource(
        asLiveData, FunctionObserverC(CallbackDispatch(newLiveData, 8))
    )
    return newLiveData
}

/**
 * setValue is only legal on the main thread; elsewhere postValue defers to it, and several posts
 * before delivery collapse to the last one.
 */
fun <T> MutableLiveData<T>.setOrPostValue(value: T) {
    // Comparing loopers tells whether the current thread is the main thread.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}
