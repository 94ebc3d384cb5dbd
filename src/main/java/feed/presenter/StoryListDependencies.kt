/*
 * Bundles the story list's collaborators as public Java fields: a function that returns the
 * binding each time it is called, the media event listener, two scroll listeners and an impression
 * tracker.
 */
package feed.presenter

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductListBinding
import app.recycler.scroll.VisibleItemImpressionTracker
import feed.storylist.viewmodel.MediaEventListener

class StoryListDependencies(
    @JvmField val getBinding: () -> ProductListBinding,
    @JvmField val viewEventReceiver: MediaEventListener,
    @JvmField val onStoryListLastVisibleListener: RecyclerView.OnScrollListener,
    @JvmField val onStoryListVisibleChangedListener: RecyclerView.OnScrollListener,
    @JvmField val onVisibleItemPositionWatchListener: VisibleItemImpressionTracker<*>,
)
