// Stand-in for the booster SDK's event-bus library, which no registry serves (see README).
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Delivers each published event to the listeners of its class that are subscribed at the time. */
object RxBus {
    private val events = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        events.onNext(event)
    }

    fun <T : Any> listen(type: Class<T>): Observable<T> = events.ofType(type)
}
