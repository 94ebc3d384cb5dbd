/*
 * Turns one following-story card into the state of a carousel list: a title, end padding, one
 * entry item per story plus an optional trailing more item, and a saved layout state. Layout state
 * round-trips through the card's payload: onLayoutStateSaved writes it, and layoutState streams it
 * back as LiveData. Visible-range and title events go straight to the card's callbacks.
 */
package app.following.stories

import android.os.Parcelable
import io.reactivex.rxjava3.core.Flowable
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import app.model4.SimpleListBinder
import app.common2.dpToPx
import java.util.Optional

class FollowingStoryCarouselViewModel(
    private val cardParams: FollowingStoryCardItem,
) : SimpleListBinder.SimpleListViewModel {
    override val title = cardParams.story.title
    override val paddingEnd = dpToPx(if (cardParams.story.list.size > 1) 20f else 0f)

    /**
     * index is taken before distinctBy. After duplicates are dropped, an entry's index is still
     * its position in story.list, not its position in items.
     */
    override val items = cardParams.story.list.mapIndexed { index, story ->
        val margin = dpToPx(if (cardParams.story.list.size > 1) 12f else 16f)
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
        if (cardParams.story.more) {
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
        .distinctBy { it.stableId }

    // Stores the carousel's layout state in the payload, where layoutState reads it back.
    override val onLayoutStateSaved: (Parcelable?) -> Unit = { state ->
        cardParams.payload.saveLayoutState(state)
    }

    /**
     * Emits only when the payload map holds a layoutState entry and skips repeated values. An
     * empty Optional reaches the consumer as null.
     */
    override val layoutState = (
            cardParams.payload.state.switchMap<Optional<Parcelable>> { map ->
                @Suppress("UNCHECKED_CAST")
                val optional = map["layoutState"] as Optional<Parcelable>?
                if (optional != null) {
                    Flowable.just(optional)
                } else {
                    Flowable.empty()
                }
            }.distinctUntilChanged()
        .toLiveData()).map { it.orElse(null) }

    override fun onVisibleRangeChanged(range: IntProgression) {
        // Only the last visible position is reported; for a range 2..4 the callback gets 4.
        cardParams.onPositionChanged(range.last)
    }

    override fun onTitleClicked() {
        cardParams.onTitleClicked()
    }
}
