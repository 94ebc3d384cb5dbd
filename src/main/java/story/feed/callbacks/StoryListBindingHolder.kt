package story.feed.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleItemImpressionTracker
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import app.ui.binding2.RefreshListBinding2

/**
 * Groups the list's scroll listeners and impression tracker; the binding comes from a getter and
 * may be null.
 */
class StoryListBindingHolder(
    val getBinding: () -> RefreshListBinding2?,
    viewEventReceiver: StoryListViewModel,
    val onStoryListLastVisibleListener: RecyclerView.OnScrollListener,
    val onStoryListVisibleChangedListener: RecyclerView.OnScrollListener,
    val onVisibleItemPositionWatchListener: VisibleItemImpressionTracker<*>
) {
    // Kept as the callbacks interface the list forwards its view events to
    val viewEventReceiver: StoryListCallbacks = viewEventReceiver
}
