/*
 * Dispatches list click callbacks by kind, casting target, holder and both parameters to the types
 * the chosen branch expects. Kind 0 logs and opens a content entry only when it has a tagged
 * product, and any other kind logs a category click for a discover product category.
 */
package app.content

import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.tagcontents.TagContentsViewModel.ContentsState
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryProductCategory
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import analytics.AnalyticsEvent
import analytics.LogParams
class ContentTagListener (
   private val kind: Int,
    private val target: Any,
     private val holder: Any
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
// Any kind other than 0 expects p1 to be a Long category seq and p2 an Int position, logged under
// a view id built from the holder's viewId.
return     when (kind) {
            // p2 is unused in this branch.
            0->              (p1 as ContentAndUserEntry).let { item ->
    // Only contents with a tagged product are logged and opened
    if (item.product != null) {
        item.content.let { contentEntry ->
            val event = AnalyticsEvent(
                tagSeq = (target as TagContentsViewModel).tagSeq,
                contentId = contentEntry.contentId,
                itemContentType = contentEntry.contentType.code.toString(),
                itemProductId = item.product?.productId
            )
            (holder as ContentsState)
                .logTagContentClick("content.product", event)
            // target is smart-cast to TagContentsViewModel by the earlier cast, so tagSeq and
            // navigator come from the same view model used for logging.
            target.navigator
                .onContentClick(
                    target.tagSeq,
                    contentEntry.contentKeyWithCover,
                    item.product?.productId)
        }
    }
}
            else->  (target as DiscoverViewModel.DiscoverStreams).logClick("viewId.${(holder as DiscoverEntryProductCategory).viewId}", "category", LogParams(position = p2 as Int, categorySeq = p1 as Long))
        }
    }
}
