/*
 * Handles a product section click. It logs a "product_section_list_popup" event, then opens either
 * the highlight or the timeline at the timestamp.
 */
package app.rentenix.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.rentenix.viewmodel.RenteNixViewModel.TimelineListViewEventReceiverImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

private class TimelineClickLambda(
val receiver: TimelineListViewEventReceiverImpl, 
val productSection: String, 
val viewModel: RenteNixViewModel, 
val timestamp: Long
) {
    public suspend operator fun invoke(p0: CoroutineScope) {
        val contentId = receiver.getContentId()
        val listType = receiver.getScreenType().getCode()
        val section = "content"
        val action = "product_section_list_popup"
        receiver.getLogger().log(
            LogEvent(section, action, "product", AnalyticsEvent(contentId = contentId, screenCode = listType, productSection = this.productSection)))
        // asFlow().first() suspends until the isShowHighlight observable emits, then takes only
        // that first value. The log event is sent before this wait.
        val highlightMode = viewModel.isShowHighlight().asFlow().first()
        // In highlight mode, openHighlight gets false and the timestamp; otherwise openTimeline
        // gets null and the timestamp.
        if (highlightMode) {
            viewModel.openHighlight(false, timestamp)
        } else {
            viewModel.openTimeline(null, timestamp)
        }
    }
}
