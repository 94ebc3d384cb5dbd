package app.analytics5

import Vy.P_2
import Wv.b_2
import android.net.Uri
import app.common2.toBufferedFlowable
import event.Event
import sdk.ConversionStore

class DeepLinkUriSource : ConversionStore {

    val uriSubject = b_2<Event<Uri>>()

    override fun observeUri(): P_2<Event<Uri>, Uri> {
        val filtered = uriSubject
            .filter {
                !it.handled
            }
        val flowable = filtered.toBufferedFlowable()
        val mapped = P_2(flowable) {
            it.value
        }
        return mapped
    }
}
