/*
 * Holds deep-link URIs as Event objects in a BehaviorRelay and exposes the ones not yet handled as
 * a stream of bare Uri values.
 */
package app.analytics5

import io.reactivex.internal.operators.flowable.FlowableMap
import com.jakewharton.rxrelay2.BehaviorRelay
import android.net.Uri
import app.common2.toBufferedFlowable
import event.Event
import sdk.ConversionStore

class DeepLinkUriSource : ConversionStore {

    val uriSubject = BehaviorRelay.create<Event<Uri>>()

    /**
     * The relay replays its latest Event to each new subscriber. The handled check runs at
     * delivery, so a replayed event that is already marked handled is skipped.
     */
    override fun observeUri(): FlowableMap<Event<Uri>, Uri> {
        val filtered = uriSubject
            .filter {
                !it.handled
            }
        val flowable = filtered.toBufferedFlowable()
        val mapped = FlowableMap(flowable) {
            it.value
        }
        return mapped
    }
}
