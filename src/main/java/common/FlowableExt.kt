package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * The values of this LiveData as a Flowable: observed forever on the main thread while subscribed,
 * the latest value kept when the consumer is slow.
 */
fun <T : Any> LiveData<T>.asFlowable(): Flowable<T> = Flowable.create<T>({ emitter ->
    val observer = Observer<T> { emitter.onNext(it) }
    observeForever(observer)
    emitter.setCancellable { removeObserver(observer) }
}, BackpressureStrategy.LATEST)
    .subscribeOn(AndroidSchedulers.mainThread())
    .unsubscribeOn(AndroidSchedulers.mainThread())

/** This Observable as a Flowable that keeps only the latest item when the consumer is slow. */
fun <T : Any> Observable<T>.toLatestFlowable(): Flowable<T> = toFlowable(BackpressureStrategy.LATEST)
