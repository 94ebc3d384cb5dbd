/*
 * Acts as a two-argument bound function reference that reacts to lifecycle events for a
 * GarteToViewModel bound as the receiver. Only ON_DESTROY is handled: it logs a
 * "view_product_video" analytics event with the time elapsed since the view model's start; every
 * other event, and the second argument, are ignored.
 */
package app.provider

import androidx.lifecycle.Lifecycle
import app.convert.BundleValueReader
import analytics.AnalyticsEvent
import analytics.LogEvent
import kotlin.jvm.internal.AdaptedFunctionReference
import show.grip.domain.model.ContentType
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

class BaseMapper(
    arity: Int,
    boundReceiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val event = p1 as Lifecycle.Event
        val viewModel = receiver as GarteToViewModel
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Elapsed time is now minus the stored start, as Float milliseconds: a start of 1000
            // and a current time of 4500 give 3500f.
            val elapsed = (System.currentTimeMillis() - BundleValueReader.millisOf(viewModel.startTimeMillis)).toFloat()
            val code = ContentType.VIDEO_LIVE.code
            // The product id is null when no product is current; the event is still logged.
            val productId = viewModel.currentProduct?.productId
            val contentId = viewModel.contentId
            val payload = AnalyticsEvent(
                contentId = contentId,
                contentTypeCode = code,
                productId = productId,
                elapsedTime = elapsed,
            )
            val logEvent = LogEvent(6, "view_product_video", null, null, payload)
            viewModel.gripLogger.log(logEvent)
        }
        return Unit
    }
}
