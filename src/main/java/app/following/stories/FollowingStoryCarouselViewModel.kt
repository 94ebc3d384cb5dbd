package app.following.stories

import io.reactivex.rxjava3.core.Flowable as h_2
import Vy.q_2
import androidx.lifecycle.map
import app.model4.SimpleListBinder
import range.VisibleRange
import app.common2.dpToPx
import app.common2.toLiveData
import java.util.Optional

/**
 * Carousel state built once from the card params; items are not recomputed if the story list
 * changes later.
 */
class FollowingStoryCarouselViewModel(
    private val cardParams: FollowingStoryCardItem,
) : SimpleListBinder.SimpleListViewModel {
    override val title = cardParams.story.title
    /**
     * Trailing padding only when more than one story scrolls; a single story gets none.
     */
    override val paddingEnd = dpToPx(if (cardParams.story.stories.size > 1) 20f else 0f)

    override val items = cardParams.story.stories.mapIndexed { index, story ->
        val margin = dpToPx(if (cardParams.story.stories.size > 1) 12f else 16f)
        FollowingStoryEntryItem(
            context = cardParams.context,
            index = index,
            story = story,
            marginEnd = margin,
            onProfileImageClicked = cardParams.onProfileImageClicked,
            onFollowingStoryClicked = cardParams.onFollowingStoryClicked,
            onSellerNameClicked = cardParams.onSellerNameClicked
        )
    }.let { entries ->
        if (cardParams.story.hasMore) {
            // The "more" tile is appended after the stories, so it is always last when hasMore is
            // true.
            entries + FollowingStoryMoreItem(
                onMoreClicked = {
                    cardParams.onMoreClicked()
                }
            )
        } else {
            entries
        }
    }
        // keeps only the first item for each stable id
        .distinctBy { it.getStableId() }

    override val onSeeAllClicked: () -> Unit = {
        cardParams.onTitleClicked()
    }

    override val layoutState = (toLiveData(
            cardParams.payload.stateUpdates.Y { map ->
                val optional = map["layoutState"] as Optional<Any>?
                if (optional != null) {
                    h_2.E(optional)
                } else {
                    q_2.b
                }
            }.distinctUntilChanged()
        )).map { it.orElse(null) }

    override fun onVisibleRangeChanged(range: VisibleRange) {
        // Reports the last visible position, not the first.
        cardParams.onPositionChanged(range.last)
    }

    override fun onTitleClicked() {
        cardParams.onTitleClicked()
    }
}
