/*
 * Handles a tap on a content entry's player. When a product is attached, it first opens the
 * content with that product, then logs the click under the entry's section view id with the item's
 * position, content and product fields.
 */
package discover.callbacks

import app.content.mapping.PlaybackSpeed
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryType
import analytics.LogParams
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

class ContentProductLogger(
  private val position: Int,
  private val entry: DiscoverEntryContent,
  private val streams: DiscoverViewModel.DiscoverStreams,
  private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry, Boolean) -> Unit {
  override fun invoke(
    contentAndUserEntry: ContentAndUserEntry,
    current: Boolean,
  ) {
    val product = contentAndUserEntry.product
    val content = contentAndUserEntry.content
    if (product != null) {
      viewModel.navigator.onContentClick(content.contentKeyWithCover, product.productId, DiscoverEntryType.CONTENT)
    }
    val viewId = entry.viewId
    val sectionViewId = "viewId.$viewId"
    // The log runs whether or not a product exists. For viewId 42 the section id is "viewId.42".
    // playSpeed is the 1x id only when current is true, and productId stays null when there is no
    // product.
    streams.logClick(sectionViewId, "content.product", LogParams(
      playSpeed = if (current) PlaybackSpeed.SPEED_1X.id else null,
      position = position,
      contentId = content.contentId,
      contentType = content.contentType.code,
      productId = contentAndUserEntry.product?.productId,
    ))
  }
}
