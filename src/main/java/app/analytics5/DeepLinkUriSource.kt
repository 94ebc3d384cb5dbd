package app.analytics5

import io.reactivex.internal.operators.flowable.FlowableMap as P_2
import com.jakewharton.rxrelay2.BehaviorRelay as b_2
import android.net.Uri
import app.common2.toBufferedFlowable
import event.Event
import sdk.ConversionStore

class DeepLinkUriSource : ConversionStore {

    val uriSubject = b_2.create<Event<Uri>>()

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
