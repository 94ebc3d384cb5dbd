package app.common2

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * The RxJava 3 forms of toBufferedFlowable and asLiveDataStream in ObservableExtKt, for view models
 * whose subjects and relays are RxJava 3.
 */
fun <T : Any> Observable<T>.toBufferedFlowable(): Flowable<T> {
    // BUFFER keeps every item when the consumer is slow, so memory grows without bound.
    return this.toFlowable(BackpressureStrategy.BUFFER)
}

fun <T : Any> Observable<T>.asLiveDataStream(): LiveData<T> {
    return this.toBufferedFlowable().toLiveData()
}
