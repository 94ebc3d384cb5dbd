package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

/**
 * The stream's items as LiveData for a screen to observe; only items emitted while it is observed
 * are delivered, the newest one first to an observer that comes back.
 */
fun <T : Any> Observable<T>.toLiveEvent(): LiveData<T> =
    toFlowable(BackpressureStrategy.LATEST).toLiveData()
