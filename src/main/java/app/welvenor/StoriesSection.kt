/*
 * Builds the contents of the stories row: a title, an end padding, story items with an optional
 * trailing more item, and layout-state handling through the shared payload. A layout state written
 * by the consumer from getParcelableState is read back through getStateData, with an absent state
 * read as null. Selection changes and title clicks go straight to the config's callbacks.
 */
package app.welvenor

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import adapter.BindingModelListAdapter.BindingModel
import app.common2.dpToPx
import androidx.lifecycle.toLiveData
import app.model4.ContentBannerModel
import selection.SelectionEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional

class StoriesSection(private val config: StoriesSectionConfig) : ContentBannerModel {

    override fun getTitle(): String = config.story.title
    /**
     * Rows with more than one entry get 20dp end padding and 12dp item margins. A single entry
     * gets no padding and a 16dp margin.
     */
    override fun getPaddingEnd(): Int =
        if (config.story.entries.size > 1) 20f.dpToPx() else 0

    private val items: List<BindingModel<*>> =
        config.story.entries.mapIndexed { index, welveNorEntry ->
            DiscoverStoryItemViewModel(
                context = config.context,
                index = index,
                story = welveNorEntry,
                marginEnd = if (config.story.entries.size > 1) 12.dpToPx else 16.dpToPx,
                onProfileImageClicked = config.onProfileImageClicked,
                onStoryClicked = config.onStoryClicked,
                onSellerNameClicked = config.onSellerNameClicked
            )
        }.distinctBy {
            // Duplicates by story id keep the first occurrence. The more item is appended only
            // after this step, so deduplication cannot remove it.
            it.storyId
        }.let {
            if (config.story.hasMore) {
                it + StoryMoreViewModel { config.onMoreClicked() }
            } else {
                it
            }
        }

    // Stores the list's saved layout state in the payload.
    private val sideEffects: Consumer<Parcelable> = Consumer { state ->
        config.payload.put("layoutState", Optional.ofNullable(state))
    }

    override fun handleSelection(range: IntProgression) {
        // Only the first position in the range is reported, so the range 3..6 reports 3.
        config.onPositionChanged.invoke(range.first)
    }

    override fun onButtonClick() {
        config.onTitleClicked.invoke()
    }

    /**
     * The key is not seeded here, so nothing is emitted until a layout state has been stored.
     */
    private val layoutState: LiveData<Parcelable?> =
        config.payload.state
            .switchMap(LayoutStateMapper()::invoke)
            .distinctUntilChanged()
            .toLiveData()
            .map { it.orElse(null) }

    override fun getItems(): List<BindingModel<*>> = items

    override fun getParcelableState(): Any = sideEffects

    override fun getStateData(): LiveData<Parcelable?> = layoutState


    internal class LayoutStateMapper : (Map<String, Any?>) -> Flowable<Optional<Parcelable>> {
        override fun invoke(state: Map<String, Any?>): Flowable<Optional<Parcelable>> {
            @Suppress("UNCHECKED_CAST")
            val current = state["layoutState"] as Optional<Parcelable>?
            return if (current != null) {
                Flowable.just(current)
            } else {
                Flowable.empty()
            }
        }
    }

}
