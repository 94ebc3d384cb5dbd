package holder

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleItemImpressionTracker
import app.ui.binding2.ListScreenBinding
import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel

/**
 * The hashtag story list's binding getter, view model and its three scroll listeners, as the
 * fragment sets them up.
 */
class StoryListHolder(
    val binding: () -> ListScreenBinding,
    val viewModel: HashtagStoryListViewModel,
    val impressionListener: VisibleItemImpressionTracker<*>,
    val paginationListener: RecyclerView.OnScrollListener,
    val visibilityListener: RecyclerView.OnScrollListener,
)
