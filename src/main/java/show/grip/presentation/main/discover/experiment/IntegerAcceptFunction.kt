/*
 * Forwards each Int it is given, named a screen position, to the event sink's accept.
 */
package show.grip.presentation.main.discover.experiment

import events.EventSink

class IntegerAcceptFunction(private val stream: EventSink) : Function1<Int, Unit> {

    override fun invoke(screenPosition: Int) {
        stream.accept(screenPosition)
    }
}
