package app.storydetail.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleItemImpressionTracker
import app.ui.binding2.RefreshListBinding
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import story.ui.StoryDetailListener

/**
 * The listener holder class.
 */
class StoryDetailListenerHolder(
        getBinding: () -> RefreshListBinding,
        viewEventReceiver: StoryDetailViewModel,
        onStoryListLastVisibleListener: RecyclerView.OnScrollListener,
        onStoryListVisibleChangedListener: RecyclerView.OnScrollListener,
        onVisibleItemPositionWatchListener: VisibleItemImpressionTracker<*>,
) {

    /**
     * The binding accessor.
     */
    val bindingProvider: () -> RefreshListBinding = getBinding

    /**
     * Receiver of the view events.
     */
    val viewEventReceiver: StoryDetailListener = viewEventReceiver

    /**
     * Listener for the last visible item of the story list.
     */
    val lastVisibleListener: RecyclerView.OnScrollListener = onStoryListLastVisibleListener

    /**
     * Listener for visibility changes in the story list.
     */
    val visibleChangedListener: RecyclerView.OnScrollListener = onStoryListVisibleChangedListener

    /**
     * Visible item position listener.
     */
    val visibleItemPositionWatchListener: VisibleItemImpressionTracker<*> = onVisibleItemPositionWatchListener
}
