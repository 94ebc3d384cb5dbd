package reactive

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/** The subject's or relay's values as a Flowable; a slow reader gets the latest. */
fun <T : Any> Observable<T>.asFlowable(): Flowable<T> = toFlowable(BackpressureStrategy.LATEST)
