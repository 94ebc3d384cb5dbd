/*
 * Passes each LiveCastEvent it receives straight to onNext of the held subject.
 */
package app.galnoto.rx

import show.grip.presentation.livecast.model.LiveCastEvent

private class ForwardEventFunction(val subject: lz.a_2<LiveCastEvent>): (LiveCastEvent) -> Unit {
    override fun invoke(event: LiveCastEvent) = subject.onNext(event)
}
