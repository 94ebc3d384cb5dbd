/*
 * Handles a click on a tag content entry by logging an analytics event with the view model's
 * tagSeq and the content's id and type code. It then asks the navigator to open the content by its
 * contentKeyWithCover with no product id.
 */
package app.content

import show.grip.presentation.tagcontents.TagContentsViewModel
import app.model7.ContentAndUserEntry
import analytics.AnalyticsEvent
class ContentTagClickHandler(
                             private val viewModel:
                             TagContentsViewModel,
                             private val presenter:
                             TagContentsViewModel.ContentsState)
    : Function2<Any, Any, Unit> {
    /**
     * p2 is ignored, and p1 must be a ContentAndUserEntry.
     */
    override fun invoke(p1: Any, p2: Any) {
        (p1 as ContentAndUserEntry).apply {
            val event = AnalyticsEvent(
                tagSeq = viewModel.tagSeq,
                contentId = this.content.contentId,
                itemContentType = this.content.contentType.code.toString()
            )
            presenter.logTagContentClick("content", event)
            viewModel.navigator.onContentClick(
                viewModel.tagSeq, this.content.contentKeyWithCover,
                null)
        }
    }
}
