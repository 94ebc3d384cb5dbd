/*
 * Turns one popular story into a carousel model. It builds one entry item per seller profile,
 * removes duplicate story ids, and appends a "more" item when the story reports more. Saved layout
 * state is read from the payload's saved-state stream and exposed as LiveData. Position changes
 * and title clicks are forwarded to the callbacks in the params.
 */
package story.carousel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import carousel.CarouselModel
import common.LayoutFlowEmitter
import story.carousel.LayoutStateMapper
import layout.LayoutSource
import range.VisibleRange
import reactive.Stream
import storyitem.StoryEntryItem
import storyitem.StoryMoreItem
import app.common2.dpToPx
import app.common2.toLiveData
import java.util.Optional

class StoryCarouselItem(
    private val params: StoryCarouselParams,
) : CarouselModel {

    override val title = params.story.title
    /**
     * A multi-entry story gets 20 dp of end padding; a single entry gets 0.
     */
    override val paddingEnd = dpToPx(if (params.story.entries.size > 1) 20f else 0f)

    override val items: List<Any>

    init {
        // Entries get 12 dp margins when there are several and 16 dp when there is only one.
        val horizontalMargin = dpToPx(if (params.story.entries.size > 1) 12 else 16)

        var carouselItems: List<Any> = params.story.entries
            .mapIndexed { index, sellerProfile ->
                StoryEntryItem(
                    params.context as Application,
                    index,
                    sellerProfile,
                    horizontalMargin,
                    params.onProfileImageClicked,
                    params.onStoryClicked,
                    params.onSellerNameClicked,
                )
            }
            // Entries with the same story id are shown only once.
            .distinctBy { it.storyId }

        // The more item is appended after deduplication, so distinctBy can never drop it.
        if (params.story.hasMore) {
            // Clicking "more" passes the story link to the callback.
            carouselItems = carouselItems + StoryMoreItem { params.onMoreClicked(params.story.link) }
        }

        items = carouselItems
    }

    override val layoutFlow: LayoutSource<Parcelable> = LayoutFlowEmitter(params, 2)

    override val liveState: LiveData<*>

    init {
        // Emits the saved layout state when one is present, nothing otherwise.
        val layoutState = params.payload.savedStates
            .switchMap {
                // A missing key gives null, so this saved-state emission produces nothing.
                val optional = it["layoutState"] as Optional<*>?
                if (optional != null) Stream.just(optional) else Stream.empty()
            }
            .distinctUntilChanged()
        // Only distinct Optionals reach LiveData, so observers are not notified twice for equal
        // states.
        liveState = (toLiveData(layoutState)).map(LayoutStateMapper(16))
    }

    override fun onPositionChanged(range: VisibleRange) {
        // Only the position of the visible range is forwarded.
        params.onPositionChanged(range.position)
    }

    override fun onTitleClicked() {
        params.onTitleClicked(params.story.link)
    }
}
