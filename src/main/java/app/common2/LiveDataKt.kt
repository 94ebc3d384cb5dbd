/*
 * Converts between LiveData and RxJava types. LiveData-to-Rx streams observe through one
 * process-wide lifecycle owner that is moved to resumed on first use and never moves again, so
 * those streams stay active for as long as they are subscribed, not for the life of a screen.
 * Rx-to-LiveData conversions either post a Single's result or put a publisher-backed LiveData
 * behind a MediatorLiveData.
 */
package app.common2

import android.os.Looper
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.toPublisher
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.MediatorLiveData as ObservableValue

val globalLifecycleOwner: LifecycleOwner = object : LifecycleOwner {
    // The registry is created when lifecycle is first read. The default lazy mode is synchronized,
    // so only one registry is ever built.
    val lifecycleHolder = lazy {
        // The registry is resumed on the main thread, which LifecycleRegistry requires; called
        // off it, the registry is returned before that event has been applied.
        val registry = LifecycleRegistry(this)
        val resume = Runnable { registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        if (Looper.getMainLooper() == Looper.myLooper()) resume.run() else Handler(Looper.getMainLooper()).post(resume)
        registry
    }
    override val lifecycle: Lifecycle
        get() = lifecycleHolder.value
}

fun <T : Any> LiveData<T>.toObservable(): Observable<T> {
    return Observable.fromPublisher(toPublisher(globalLifecycleOwner))
}

fun <T : Any> LiveData<T>.toFlowable(): Flowable<T> {
    return Flowable.fromPublisher(toPublisher(globalLifecycleOwner))
}

fun <T : Any> Single<T>.toLiveData(): MutableLiveData<T> {
    val liveData = MutableLiveData<T>()
    // postValue is safe from background threads
    subscribe { value -> liveData.postValue(value) }
    return liveData
}

fun <T : Any> Observable<T>.observableToLiveData(): ObservableValue<T> {
    val newLiveData = ObservableValue<T>()
    // BUFFER holds every item the Observable emits until the LiveData side requests it. The
    // LiveData subscribes only while it is active, which the mediator triggers only while it has
    // active observers itself.
    val asLiveData = toFlowable(BackpressureStrategy.BUFFER).toLiveData()
    newLiveData.addSource(
        asLiveData, { value -> newLiveData.setValue(value) }
    )
    return newLiveData
}

fun <T : Any> Flowable<T>.flowableToLiveData(): ObservableValue<T> {
    val newLiveData = ObservableValue<T>()
    val asLiveData = this.toLiveData()
    newLiveData.addSource(
        asLiveData, { value -> newLiveData.value = value }
    )
    return newLiveData
}

/**
 * On the main thread the value is set and observers are notified at once. Elsewhere postValue
 * delivers it later on the main thread, and only the latest of several pending posts is kept.
 */
fun <T> MutableLiveData<T>.setOrPostValue(value: T) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}
