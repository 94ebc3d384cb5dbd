package rxutil

import io.reactivex.rxjava3.core.Flowable

/** One upstream subscription shared by all subscribers, each given the latest item first. */
fun <T : Any> Flowable<T>.shareReplay(): Flowable<T> = replay(1).refCount()
