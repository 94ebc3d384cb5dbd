/*
 * Connects a story list screen's binding to its view model. bind sets the adapter and the top-bar
 * clicks, bindListeners adds three scroll listeners, and setupSwipeRefresh hooks up
 * pull-to-refresh. Each method fetches the binding again through getBinding and returns quietly
 * when it is null, so calling one before the view exists does nothing rather than failing. The
 * view model is kept under the callbacks interface type that all the handlers take.
 */
package story.feed.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleItemImpressionTracker
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import app.story.feed2.StoryFeedAdapter
import app.ui.binding2.RefreshListBinding2

class StoryListBindingHolder(
    val getBinding: () -> RefreshListBinding2?,
    viewEventReceiver: StoryListViewModel,
    val onStoryListLastVisibleListener: RecyclerView.OnScrollListener,
    val onStoryListVisibleChangedListener: RecyclerView.OnScrollListener,
    val onVisibleItemPositionWatchListener: VisibleItemImpressionTracker<*>
) {
    // Kept as the callbacks interface the list forwards its view events to
    val viewEventReceiver: StoryListCallbacks = viewEventReceiver

    /** Sets the story adapter on the list, its callbacks going to [viewEventReceiver], and the top bar's clicks. */
    fun bind() {
        val binding = getBinding() ?: return
        val receiver = viewEventReceiver
        binding.list.itemAnimator = null
        // A new adapter is built on every call, so calling bind again replaces the list's adapter
        // and drops what the old one held.
        binding.list.adapter = StoryFeedAdapter(
            onProfileImageClicked = receiver::onItemShared,
            onSellerNameClicked = receiver::onErrorMessage,
            onProductClicked = StoryDomainIndexHandler(receiver),
            onStoryImageClicked = ImageClickListHandler(receiver),
            onLikeButtonClicked = ExpandedStateHandler(receiver),
            onLikeCountClicked = receiver::onItemRemoved,
            onCommentButtonClicked = StringPairHandler(receiver),
            onShareButtonClicked = AvatarLoadedHandler(receiver),
            onMoreButtonClicked = ThumbnailLoadedHandler(receiver),
            onDescriptionExpanded = receiver::onItemDeleted,
            onFollowButtonClicked = StoryDomainVisibleHandler(receiver),
            onImageVisibleChanged = receiver::onItemOpened,
            onHashtagClicked = StoryStringDomainHandler(receiver),
            onLiveReservationClicked = receiver::onTagClicked,
        )
        // Each click looks up the receiver method when it happens, not when bind runs.
        binding.backButton.setOnClickListener { receiver.onLoadFinished() }
        binding.actionButton.setOnClickListener { receiver.onRefreshStarted() }
        binding.footerText.setOnClickListener { receiver.onEmptyState() }
    }

    /** Adds the load-more, visible-range and impression listeners to the list. */
    fun bindListeners() {
        val list = getBinding()?.list ?: return
        // addOnScrollListener appends rather than replaces, so calling bindListeners twice
        // registers each listener twice.
        list.addOnScrollListener(onStoryListLastVisibleListener)
        list.addOnScrollListener(onStoryListVisibleChangedListener)
        list.addOnScrollListener(onVisibleItemPositionWatchListener)
    }

    /** A pull on the list reloads it from the first page. */
    fun setupSwipeRefresh() {
        getBinding()?.swipeRefresh?.setOnRefreshListener { viewEventReceiver.onRetry() }
    }
}
