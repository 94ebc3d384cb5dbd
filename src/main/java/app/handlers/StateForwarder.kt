/*
 * Feeds each LiveLogParam, such as those CombinedStateMapper builds, into the receiver's subject
 * via onNext.
 */
package app.handlers

import app.usecase.LiveLogFunction

class StateForwarder (private val receiver: LiveLogFunction) : Function1<LiveLogFunction.LiveLogParam, Unit> {
    override operator fun invoke(a: LiveLogFunction.LiveLogParam): Unit = receiver.subject.onNext(a)
}
