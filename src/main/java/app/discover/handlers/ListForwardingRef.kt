/*
 * Forwards each list it receives into the wrapped BehaviorSubject and returns Unit.
 */
package app.discover.handlers

import io.reactivex.rxjava3.subjects.BehaviorSubject

class ListForwardingRef(
    private val receiver: BehaviorSubject<Any?>,
) : (List<Any?>) -> Any {
    override fun invoke(p1: List<Any?>): Any {
        receiver.onNext(p1)
        return Unit
    }
}
