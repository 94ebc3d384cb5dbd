/*
 * Holds several unrelated callbacks in one function object. switchType picks the branch, and
 * target supplies the object that branch works on, cast to the type the branch expects. Each
 * branch also casts param to its own input type, so target and switchType must match what the
 * caller passes, or a ClassCastException follows. Branches that only act return Unit.
 */
package app.discover.following

import analytics.AnalyticsEvent
import app.comment.CommentRequests
import app.feed.actions.ProductTagItemAction
import app.feed.items.ProductTagItem
import show.grip.presentation.galnoto.GalnoToViewModel
import timber.log.Timber as Logger
import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.DiscoverEntry
import app.model7.DiscoverEntryProductCategory
import app.model7.ProductTagEntry
import app.attachment.LiveStreamerErrorState
import app.streaming.popup.NetworkWarning
import app.util.callback.ShortsCurationItem
import show.grip.presentation.comment.content.CommentViewModel
import show.grip.presentation.gamestart.ox.OxStartDialogFragment
import show.grip.presentation.main.discover.following.FollowingViewModel as FollowingPresenter
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel

class SwitchingFunction(
    private val target: Any,
    private val switchType: Int
) : (Any) -> Any? {
    override fun invoke(param: Any): Any? = when (switchType) {
        0 -> {
            // Expects a pair of the last visible position and the card list, and the position must
            // not be null.
            val (lastVisiblePosition, cardList) = param as Pair<Int?, List<*>>
            val lastPos = cardList.size - 1
            // Clamps to the last index: with 5 cards and a last visible position of 8, positions 0
            // to 4 are checked. With an empty list lastPos is -1, so the range is empty and
            // nothing is tracked.
            val lastVisible = if (lastVisiblePosition!! > lastPos) lastPos else lastVisiblePosition
            // every card up to the last visible one is reported once
            for (visiblePos in 0..lastVisible) {
                val card = cardList[visiblePos] as CardItem
                if (card is CardEntryContentGrid) {
                    val content = card.contentAndUser.content
                    val p = (target as FollowingPresenter)
                    // exposedContentIds lives on the presenter, so each content ID gets one
                    // impression across all calls, not once per call.
                    if (content.contentId !in p.exposedContentIds) {
                        p.exposedContentIds.add(content.contentId)
                        p.trackImpression(card.viewId, AnalyticsEvent(itemContentId = content.contentId, itemContentType = content.contentType.code.toString(), index = visiblePos))
                    }
                }
            }
            Unit
        }
        // Returns the first product category entry, or null when the list has none.
        1 -> (param as List<DiscoverEntry>).firstOrNull { o ->
            o is DiscoverEntryProductCategory
        } as DiscoverEntryProductCategory?
        2 -> {
            val result = param as Boolean
            // true yields a one-item list holding the playback URL, which may itself be null, and
            // false yields an empty list.
            if (result)
                listOf<String?>((target as ShortsCurationItem).video.playbackUrl)
            else
                emptyList()
        }
        3 -> {
            (target as OxStartDialogFragment).reload()
            Unit
        }
        4 -> {
            val viewModel = target as GalnoToViewModel

            // An error state returns BAD straight away, without reading the bitrate.
            val isErrorState = viewModel.streamerState.value is LiveStreamerErrorState.Error
            // A Timber tag applies only to the next log call, so it is set again before each d
            // call.
            Logger.tag("Streaming")
            Logger.d("NetworkCheck isErrorState=$isErrorState")

            if (isErrorState) {
                NetworkWarning.BAD
            } else {
                val bitrate = viewModel.bitrateState.value
                Logger.tag("Streaming")
                Logger.d("NetworkCheck bitrate=$bitrate")
                // A bitrate that has not been reported yet is also treated as BAD.
                if (bitrate == null) NetworkWarning.BAD
                else NetworkWarning.fromBitrate(false, bitrate).apply {
                    Logger.tag("Streaming")
                    Logger.d("NetworkCheck warning=$this")
                }
            }
        }
        5 -> {
            val productTagEntryList = param as List<ProductTagEntry>
            productTagEntryList.map {
                (target as ProductTagNavViewModel.ProductTagItemsSource).run {
                    val tag = it
                    ProductTagItem(
                            tag,
                            outer.productTagId,
                            false,
                            ProductTagItemAction(outer, 7)
                    )
                }
            }
        }
        else -> {
            // Any switchType other than 0 to 5 lands here, and param is ignored.
            val viewModel = target as CommentViewModel
            CommentRequests.create(viewModel.contentKey)
        }
    }
}
