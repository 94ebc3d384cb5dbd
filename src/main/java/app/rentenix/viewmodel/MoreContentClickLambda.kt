/*
 * Handles a more-content click. It signals the click, then logs a "more_contents" event in the top
 * section with the content id, screen code and tab sequence.
 */
package app.rentenix.viewmodel

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * 더보기 클릭
 */
public class MoreContentClickLambda(private val viewModel: RenteNixViewModel) {
    public suspend operator fun invoke(p0: CoroutineScope) {
        viewModel.getMoreContentClicked().postValue(Unit)
        // first() suspends until the info holder yields a value; the click signal is posted before
        // this wait.
        val info = viewModel.getMoreContentInfo().first()
        val tabId = info?.getTabSeq()

        val contentId = viewModel.contentId
        val listType = viewModel.screenType.code
        val section = "top"
        val action = "more_contents"
        // If either the info or its tab sequence is null, tabSeq is sent as null. Otherwise the
        // tab number is sent as text, so tab 3 becomes "3".
        val tabValue = if (tabId != null) {
            tabId.toString()
        } else {
            null
        }
        viewModel.sendAnalytics(section, action, AnalyticsEvent(contentId = contentId, tabSeq = tabValue, screenCode = listType))
    }
}
