/*
 * SavedStateHandle extensions that expose a key as an Rx stream, or that write keys only when
 * absent or on the main thread. Both stream functions relay the key's live data through a
 * MediatorLiveData; only the Observable one drops consecutive equal values.
 */
package app.common2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

fun SavedStateHandle.toDistinctFlowable(
    key: String
): Flowable<Any> {
    val liveData = getLiveData<Any>(key)
    val mediatorLiveData = MediatorLiveData<Any>()
    mediatorLiveData.addSource(liveData) { mediatorLiveData.value = it }
    return mediatorLiveData.toFlowable()
}

fun SavedStateHandle.toDistinctObservable(
    key: String
): Observable<Any> {
    val liveData = getLiveData<Any>(key)
    val mediatorLiveData = MediatorLiveData<Any>()
    mediatorLiveData.addSource(liveData) { mediatorLiveData.value = it }
    return mediatorLiveData.toObservable().distinctUntilChanged()
}

fun SavedStateHandle.getOrSetDefault(
    key: String,
    defaultValue: Number
): Any? {
    // A stored null reads as absent and is replaced by the default, whereas setIfAbsent tests only
    // whether the key exists.
    val existingValue = get<Any>(key)
    if (existingValue != null) {
        return existingValue
    }
    set(key, defaultValue)
    return defaultValue
}

fun <T> SavedStateHandle.setIfAbsent(
    key: String,
    value: T
) {
    if (!contains(key)) {
        set(key, value)
    }
}

fun <T> SavedStateHandle.postValueOnMain(
    key: String,
    value: T
) {
    val setValueRunnable = Runnable { set(key, value) }
    // Elsewhere the write is posted to the main looper and lands after this returns.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        setValueRunnable.run()
    } else {
        Handler(Looper.getMainLooper()).postDelayed(setValueRunnable, 0)
    }
}
