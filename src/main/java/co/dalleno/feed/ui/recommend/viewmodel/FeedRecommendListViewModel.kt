/*
 * Backs the recommend feed tab. Each category id sent on refreshing does two things: it starts a
 * first-page load, and it switches the list collector to that category's stored entries. Those
 * entries, joined with the current user id, replace the feeds in state. Filter picks, tag
 * requests, swipe refresh and construction all go through refreshing, while bottom reaches load
 * further pages of the selected id directly. Row callbacks from ContentPresenter become
 * NavigationIntent values emitted on navigationIntents and click or impression logs sent through
 * sendLog. selectedFilterId is the state shared by the loads, the player arguments and the
 * callbacks.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import app.data.MemberRepository
import app.domain.entry.Category
import app.domain.entry.ContentEntryDomain
import app.domain.entry.FeedEntryDomain
import app.domain.entry.FeedViewMode
import app.domain.entry.ResourceIds2
import app.domain.entry.ShortsEntryDomain
import app.domain.entry.StoryEntryDomain
import app.feed.event.ContentPresenter
import app.feed.model.FeedAdapterModel
import app.feed.usecase.GetRecommendFeed
import app.model5.ReportDomain
import app.navigation2.FeedContentPlayModel
import app.navigation2.FeedListUiState
import app.navigation2.NavigationIntent
import app.usecase.ShareUseCase2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.ContentKey
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Recommend feed tab: holds the list state of the selected category filter, loads the category's
 * first page on each refresh request, and hands navigation intents to the fragment.
 */
@HiltViewModel
class FeedRecommendListViewModel @Inject constructor(
    val feedUseCase: GetRecommendFeed,
    private val member: MemberRepository,
    private val gripLogger: GripLogger,
    private val shareUseCase: ShareUseCase2,
) : ViewModel(), ContentPresenter {

    /** List state; the helper classes of this screen update it in place. */
    val state = MutableStateFlow(FeedListUiState())
    /**
     * Read-only view of state for the fragment; state itself stays public so helpers outside this
     * class can update it.
     */
    val uiState: StateFlow<FeedListUiState> = state.asStateFlow()

    /** Navigation, dialogs and toasts, taken by the fragment's dependencies. */
    val navigationIntents = MutableSharedFlow<NavigationIntent>()
    /**
     * navigationIntents keeps no replay and no buffer. emit suspends until every current collector
     * has taken the value, and a value emitted while nothing collects is dropped.
     */
    val uiEvent: SharedFlow<NavigationIntent> = navigationIntents.asSharedFlow()

    /** Each value asks for the first page of that recommend feed id again. */
    val refreshing = MutableSharedFlow<Long>()

    /** Position to scroll to with the next loaded page; consumed once. */
    var scrollToPosition: Int? = null

    /** Tag seq of the selected category filter; 0 until one is picked, as in the player's arguments. */
    private var selectedFilterId: Long = 0L

    /**
     * Starts false, so rows play without sound until the first toggle.
     */
    private val soundToggleState = MutableStateFlow(false)

    /** Whether the rows' players play with sound; the sound button toggles it. */
    val soundToggleFlow: StateFlow<Boolean> = soundToggleState.asStateFlow()

    /**
     * -1 until onFocusViewChanged reports a row.
     */
    private val focusedPositionState = MutableStateFlow(-1)

    /** Position of the row nearest the screen's middle; its player plays. */
    val focusedPositionFlow: StateFlow<Int> = focusedPositionState.asStateFlow()

    // View ids whose impression was already sent; cleared on refresh.
    private val impressions = HashSet<String>()

    /**
     * Both collectors of refreshing are launched before the emit at the end of this block.
     * refreshing keeps no replay, so a collector that subscribed late would miss the initial id.
     * One collector runs the load for each id; the other turns that id's entries into the list,
     * and flatMapLatest drops an older id's entries once a new id arrives. The session stream
     * passes on every change after its first value, sign-out as well as sign-in: false, false,
     * true hands only true to LoginStateRefresh.
     */
    init {
        // A load the server fails ends the loading state; the list keeps what it shows.
        refreshing
            .onEach { feedId -> runCatching { LoadRecommendFeed(this)(feedId) }.onFailure { endLoading() } }
            .launchIn(viewModelScope)
        // Each requested id's entries, with the current user's id, become the list.
        @OptIn(ExperimentalCoroutinesApi::class)
        refreshing
            .flatMapLatest { feedId ->
                combine(member.observeMemberUserId().asFlow(), feedUseCase.getRecommendFeed(feedId)) { userId, feeds -> userId to feeds }
            }
            .onEach { (myUserId, feeds) ->
                state.update {
                    // Both loading flags end here. Unknown entries are dropped, and each remaining
                    // entry is wrapped with the recommend resource ids and the user id. Example:
                    // after setScrollToPosition(5), the next list carries scrollToPosition 5 and
                    // the field goes back to null, so the list after that carries null.
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        feeds = feeds.filterNot { feed -> feed is FeedEntryDomain.UnknownEntryDomain }
                            .map { feed -> FeedAdapterModel(feed, ResourceIds2.RECOMMEND, null, myUserId) },
                        scrollToPosition = scrollToPosition,
                    )
                }
                // The pending scroll target is consumed once.
                scrollToPosition = null
            }
            .launchIn(viewModelScope)
        // A login reloads the list (LoginStateRefresh); the first value is the current state.
        member.observeMemberSession().asFlow()
            .distinctUntilChanged()
            .drop(1)
            .onEach(LoginStateRefresh(this)::invoke)
            .launchIn(viewModelScope)
        // The initial load uses selectedFilterId, which is 0 at construction.
        viewModelScope.launch { refreshing.emit(getRecommendFeedId()) }
    }

    /**
     * The id used by every load and refresh of this screen; only onFilterSelected and sendTag
     * change it.
     */
    fun getRecommendFeedId(): Long = selectedFilterId

    /**
     * Same value as getRecommendFeedId and never null here, so players get 0 when no filter was
     * picked.
     */
    fun getCategoryTagSeq(): Long? = selectedFilterId

    /** Swipe to refresh: reloads the selected category from its first page. */
    fun refreshAll() {
        // Cleared so rows seen before the refresh log their impression again.
        impressions.clear()
        // isRefreshing stays true until the list collector emits or a failed load calls
        // endLoading.
        state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch { refreshing.emit(getRecommendFeedId()) }
    }

    /** A category filter was picked in the header: it becomes the selected page and is loaded. */
    fun onFilterSelected(viewId: String, filterId: Long, position: Int, badgeType: Int) {
        // Set before the coroutine starts, so an onBottomReached call in between already loads
        // pages of the new filter. UpdatePageState runs before the emit in the same coroutine, so
        // the page state changes before the load is requested.
        selectedFilterId = filterId
        viewModelScope.launch {
            UpdatePageState(this@FeedRecommendListViewModel)(position)
            refreshing.emit(filterId)
        }
    }

    /** The next page's load while it runs. */
    private var moreJob: Job? = null

    /** The list's end was reached: the selected category's next page is loaded; a page already loading is not asked for again. */
    fun onBottomReached() {
        // Example: two bottom callbacks in a row while the first load runs start only one load.
        // Once that job finishes or fails, isActive is false and the next call loads again.
        if (moreJob?.isActive == true) return
        // A failed load only clears the loading flags; the next bottom reach tries again.
        moreJob = viewModelScope.launch { runCatching { feedUseCase.load(getRecommendFeedId(), false) }.onFailure { endLoading() } }
    }

    private fun endLoading() = state.update { it.copy(isLoading = false, isRefreshing = false) }

    fun setScrollToPosition(position: Int) {
        scrollToPosition = position
    }

    /** The feed tab asks for the category of this tag seq: it becomes the selected one and is loaded. */
    fun sendTag(tagSeq: Int) {
        // Unlike refreshAll, this neither clears impressions nor sets isRefreshing.
        selectedFilterId = tagSeq.toLong()
        viewModelScope.launch { refreshing.emit(selectedFilterId) }
    }

    /** A row stayed in view: its view is logged. */
    fun onItemSelected(item: FeedAdapterModel, position: Int) {
        // Sent as a click with item id "view"; rows without a view id are not logged.
        sendLog(true, viewIdOf(item.feed) ?: return, "view", AnalyticsEvent(index = position, referrer = "recommend"))
    }

    /** Rows 0 through position were seen: each one's impression is logged once. */
    fun onVisibleItemPositionChanged(position: Int) {
        val feeds = state.value.feeds
        // A negative position logs nothing.
        if (position < 0) return
        // Example: position 3 with two rows loops over 0 and 1 only, since the range ends at
        // lastIndex. An empty list gives lastIndex -1 and an empty range.
        for (index in 0..minOf(position, feeds.lastIndex)) {
            val feed = feeds[index].feed
            val viewId = viewIdOf(feed) ?: continue
            // add returns false for a view id already logged since the last refresh, so each row's
            // impression goes out once.
            if (!impressions.add(viewId)) continue
            val parameter = when (feed) {
                is FeedEntryDomain.FeedContentEntryDomain -> AnalyticsEvent(index = index, referrer = "recommend")
                is FeedEntryDomain.FeedShortsEntryDomain -> AnalyticsEvent(index = index, referrer = "recommend", itemShortsId = feed.feed.shortsId)
                is FeedEntryDomain.FeedStoryEntryDomain -> AnalyticsEvent(index = index, referrer = "recommend", itemStoryId = feed.feed.storyId)
                else -> AnalyticsEvent(index = index, referrer = "recommend")
            }
            // The item id is the row's view type name in lower case.
            sendLog(false, viewId, feed.viewType.name.lowercase(), parameter)
        }
    }

    /**
     * Only these five row types carry a view id; any other row is neither logged nor counted in
     * impressions.
     */
    private fun viewIdOf(feed: FeedEntryDomain): String? = when (feed) {
        is FeedEntryDomain.FeedContentEntryDomain -> feed.viewId
        is FeedEntryDomain.FeedShortsEntryDomain -> feed.viewId
        is FeedEntryDomain.FeedStoryEntryDomain -> feed.viewId
        is FeedEntryDomain.FeedValnoLioEntryDomain -> feed.viewId
        is FeedEntryDomain.FeedBannerEntryDomain -> feed.viewId
        else -> null
    }

    /**
     * The referrer is always overwritten with "recommend", whatever the caller passed, and isClick
     * picks the click or the impression log. Each log runs in its own coroutine, so the caller
     * does not wait for it.
     */
    private fun sendLog(isClick: Boolean, viewId: String, itemId: String, parameter: AnalyticsEvent) {
        viewModelScope.launch {
            val log = LogEvent("recommend", viewId, itemId, parameter.copy(referrer = "recommend"))
            if (isClick) gripLogger.logClick(log) else gripLogger.logImpression(log)
        }
    }

    /**
     * emit suspends while collectors take the intent, so each navigation runs in its own coroutine
     * and the caller returns at once.
     */
    private fun navigate(intent: NavigationIntent) {
        viewModelScope.launch { navigationIntents.emit(intent) }
    }

    private fun navigateToShorts(position: Int, feedId: String, productId: String?, shorts: ShortsEntryDomain) {
        // Shorts open with ContentType.UNKNOWN, Category.SHORTS and the selected filter as tag
        // seq. productId is non-null only when it comes from onShortsProductClicked.
        navigate(NavigationIntent.NavigateToShortsPlayerPage(FeedContentPlayModel(ContentKeyWithCover(shorts.shortsId, ContentType.UNKNOWN, shorts.coverUrl), feedId, getCategoryTagSeq(), Category.SHORTS, position, "recommend", productId)))
    }

    /**
     * Takes the session stream's first value; if the stream completes with none, await throws in
     * the calling coroutine.
     */
    private suspend fun isLoggedIn(): Boolean = member.observeMemberSession().firstOrError().await()

    // The view mode row, the horizontal story/shorts rows and the user row belong to the following list.
    override fun onFollowingViewModeSwitchClicked(viewMode: FeedViewMode) = Unit

    override fun onHorizontalShortsVisibleChanged(lastVisiblePosition: Int) = Unit

    override fun onHorizontalStoryVisibleChanged(lastVisiblePosition: Int) = Unit

    override fun onUserPageSelected(index: Int, userId: String, viewId: String) = Unit

    /**
     * refreshAll runs for every category, including the ones that navigate nowhere.
     */
    override fun onPopularMoreClicked(type: Category, id: Long) {
        when (type) {
            Category.CONTENT -> navigate(NavigationIntent.NavigateToPopularContentPage)
            Category.SHORTS -> navigate(NavigationIntent.NavigateToPopularShortsPage(id))
            Category.STORY -> navigate(NavigationIntent.NavigateToWelveNorPage(id))
            else -> Unit
        }
        refreshAll()
    }

    override fun onLiveUserClicked(viewId: String, userId: String, isOnAir: Boolean) {
        navigate(NavigationIntent.NavigateToUserPage(userId))
        sendLog(true, viewId, "user", AnalyticsEvent(itemUserId = userId))
    }

    override fun onShareClicked(shareData: ShareData, parameter: AnalyticsEvent, viewId: String) {
        navigate(NavigationIntent.ShowShareDialog(shareData))
        sendLog(true, viewId, "share", parameter)
    }

    /**
     * Same as a swipe: impressions are cleared and the selected category is reloaded.
     */
    override fun onRefreshed() = refreshAll()

    // Following needs the follow use case, which nothing in the app builds yet; signed-out users get the sign-in dialog.
    override fun onFollowButtonClicked(index: Int, viewId: String, userId: String, userName: String, parameter: AnalyticsEvent) {
        viewModelScope.launch { if (!isLoggedIn()) navigationIntents.emit(NavigationIntent.ShowSignInDialog) }
        // Logged at once whether or not the user is signed in. The sign-in check runs in its own
        // coroutine, so the log may go out first.
        sendLog(true, viewId, "follow", parameter)
    }

    override fun onStoryLikeClicked(position: Int, index: Int, storyId: String, viewId: String, isLiked: Boolean) {
        // Only logged; isLiked goes into the event's selected field.
        sendLog(true, viewId, "like", AnalyticsEvent(index = index, selected = isLiked, itemStoryId = storyId))
    }

    override fun onMoreClicked(viewId: String, scheme: String) {
        navigate(NavigationIntent.NavigateFromScheme(scheme))
        sendLog(true, viewId, "more", AnalyticsEvent())
    }

    override fun onImageClicked(index: Int, imageUrls: List<String>) = Unit

    override fun onFocusViewChanged(position: Int) {
        // StateFlow drops a value equal to the current one, so reporting the same position twice
        // reaches collectors once.
        focusedPositionState.update { position }
    }

    override fun onLikeListClicked(index: Int, storyId: String, viewId: String) {
        navigate(NavigationIntent.ShowStoryLikeDialog(storyId))
        sendLog(true, viewId, "like_list", AnalyticsEvent(index = index, itemStoryId = storyId))
    }

    override fun onSchemeClicked(scheme: String) = navigate(NavigationIntent.NavigateFromScheme(scheme))

    override fun onShortsProductClicked(shorts: ShortsEntryDomain, feedId: String, viewId: String, position: Int, index: Int) {
        // Opens the shorts player at the activated product, or without one when the shorts has
        // none.
        navigateToShorts(position, feedId, shorts.activatedProduct?.productId, shorts)
        sendLog(true, viewId, "product", AnalyticsEvent(index = index, itemShortsId = shorts.shortsId))
    }

    override fun onProductClicked(playType: PlayType, referrer: Referrer, viewId: String, parameter: AnalyticsEvent) {
        navigate(NavigationIntent.ShowProductDialog(playType, referrer))
        sendLog(true, viewId, "product", parameter)
    }

    override fun onMoreShortsClicked(index: Int, feedId: String, viewId: String, shorts: ShortsEntryDomain) {
        // Always opens at position 0 with no product.
        navigateToShorts(0, feedId, null, shorts)
        sendLog(true, viewId, "more_shorts", AnalyticsEvent(index = index, itemShortsId = shorts.shortsId))
    }

    override fun onShortsClicked(shorts: ShortsEntryDomain, feedId: String, viewId: String, position: Int, index: Int) {
        navigateToShorts(position, feedId, null, shorts)
        sendLog(true, viewId, "shorts", AnalyticsEvent(index = index, itemShortsId = shorts.shortsId))
    }

    override fun onCommentClicked(index: Int, storyId: String, userId: String, viewId: String) {
        navigate(NavigationIntent.ShowStoryCommentListDialog(storyId, userId))
        sendLog(true, viewId, "comment", AnalyticsEvent(index = index, itemStoryId = storyId))
    }

    override fun onFeedClicked(feedId: String, id: String, feedType: String) {
        // feedId is logged as the view id and feedType as the item id.
        sendLog(true, feedId, feedType, AnalyticsEvent(itemStoryId = id))
    }

    override fun onReportClicked(reportParamDomain: ReportDomain) = Unit

    override fun onBlockConfirmClicked(userId: String) = Unit

    override fun onReservationClicked(reservationId: String, viewId: String, isReserved: Boolean, contentId: String?, contentTitle: String?, contentType: String?, index: Int) {
        navigate(NavigationIntent.NavigateToReservationDetailView(reservationId))
        // contentId is sent as the event's story id and contentType as its tag item type.
        sendLog(true, viewId, "reservation", AnalyticsEvent(index = index, tagItemType = contentType, itemStoryId = contentId))
    }

    override fun onContentClicked(content: ContentEntryDomain, feedId: String, viewId: String, position: Int, index: Int, tag: String?) {
        // Uses the content's own type, unlike shorts, which go as UNKNOWN, and carries no product.
        navigate(NavigationIntent.NavigateToContentPlayerPage(FeedContentPlayModel(ContentKeyWithCover(content.contentId, content.contentType, content.coverUrl), feedId, getCategoryTagSeq(), Category.CONTENT, position, "recommend", null)))
        sendLog(true, viewId, "content", AnalyticsEvent(index = index, tagItemType = tag))
    }

    override fun onStoryListMoreClicked(storyId: String?, viewId: String) {
        navigate(NavigationIntent.NavigateToStoryList(storyId))
        sendLog(true, viewId, "more", AnalyticsEvent())
    }

    override fun onShortsListMoreClicked(viewId: String) {
        navigate(NavigationIntent.NavigateToShortsList)
        sendLog(true, viewId, "more", AnalyticsEvent())
    }

    override fun onSoundToggleClicked(viewId: String, parameter: AnalyticsEvent) {
        // Flips the shared sound flag; rows collecting soundToggleFlow get the new value.
        soundToggleState.update { !it }
        sendLog(true, viewId, "sound.toggle", parameter)
    }

    override fun onStoryShareClicked(story: StoryEntryDomain, viewId: String, index: Int, shareBitmap: Bitmap) = Unit

    override fun onHashtagClicked(hashtag: String, viewId: String, story: StoryEntryDomain, index: Int) {
        navigate(NavigationIntent.NavigateToHashtagStoryList(hashtag))
        sendLog(true, viewId, "hashtag", AnalyticsEvent(index = index, keyword = hashtag, itemStoryId = story.storyId))
    }

    override fun onExpandClicked(viewId: String, story: StoryEntryDomain, index: Int) {
        sendLog(true, viewId, "expand", AnalyticsEvent(index = index, itemStoryId = story.storyId))
    }

    override fun onStoryImageVisibleChanged(viewId: String, story: StoryEntryDomain, index: Int, position: Int) = Unit

    override fun onUserInfoClicked(viewId: String, userId: String) {
        navigate(NavigationIntent.NavigateToUserPage(userId))
        sendLog(true, viewId, "user.info", AnalyticsEvent(itemUserId = userId))
    }

    override fun onShortsEntryVisible(index: Int, shortsEntry: FeedEntryDomain.FeedShortsEntryDomain) = Unit

    override fun onContentShareClicked(contentId: Long, index: Int, feed: FeedEntryDomain.FeedContentEntryDomain) {
        viewModelScope.launch {
            val content = feed.feed
            // The dialog waits for the share data. If the share call fails, the coroutine ends
            // there and neither the dialog nor the log is sent.
            val shareData = shareUseCase.share(ShareUseCase2.Param(ContentKey(contentId.toString(), content.contentType), content.title, content.coverUrl, content.user.profileUrl, content.user.userName, content.viewCount)).await()
            navigationIntents.emit(NavigationIntent.ShowShareDialog(shareData))
            sendLog(true, feed.viewId, "share", AnalyticsEvent(index = index))
        }
    }

    override fun onStoryEntryShareClicked(storyEntry: FeedEntryDomain.FeedStoryEntryDomain, index: Int, shareBitmap: Bitmap) = Unit

    override fun onShortsShareClicked(contentId: Long, index: Int, feed: FeedEntryDomain.FeedShortsEntryDomain) {
        viewModelScope.launch {
            val shorts = feed.feed
            // The description is passed where the content share passes its title.
            val shareData = shareUseCase.share(ShareUseCase2.Param(ContentKey(contentId.toString(), ContentType.UNKNOWN), shorts.description, shorts.coverUrl, shorts.owner.profileUrl, shorts.owner.userName, shorts.viewCount.toInt())).await()
            navigationIntents.emit(NavigationIntent.ShowShareDialog(shareData))
            sendLog(true, feed.viewId, "share", AnalyticsEvent(index = index))
        }
    }

    override fun onShortsMoreClicked(index: Int, shortsEntry: FeedEntryDomain.FeedShortsEntryDomain) {
        viewModelScope.launch {
            // Signed-out users only get the sign-in dialog.
            if (!isLoggedIn()) {
                navigationIntents.emit(NavigationIntent.ShowSignInDialog)
                return@launch
            }
            val shorts = shortsEntry.feed
            val shareData = shareUseCase.share(ShareUseCase2.Param(ContentKey(shorts.shortsId, ContentType.UNKNOWN), shorts.description, shorts.coverUrl, shorts.owner.profileUrl, shorts.owner.userName, shorts.viewCount.toInt())).await()
            val parameter = AnalyticsEvent(index = index, referrer = "recommend", itemShortsId = shorts.shortsId)
            // The same parameter goes into the dialog and into the log below, with the shorts id
            // as the report target.
            navigationIntents.emit(NavigationIntent.ShowMoreDialog(shorts.owner.userId, shareData, false, ReportDomain.ShortsReportDomain(shorts.shortsId), parameter, shortsEntry.viewId, shortsEntry.isRecommend, shortsEntry.feedId, shorts.shortsId, "SHORTS"))
            sendLog(true, shortsEntry.viewId, "more", parameter)
        }
    }

    override fun onContentEntryVisible(index: Int, contentEntry: FeedEntryDomain.FeedContentEntryDomain) = Unit

    override fun onUserClicked(viewId: String, userId: String, parameter: AnalyticsEvent) {
        navigate(NavigationIntent.NavigateToUserPage(userId))
        sendLog(true, viewId, "user", parameter)
    }

    override fun onProfileClicked(viewId: String, userId: String, isOnAir: Boolean, parameter: AnalyticsEvent) {
        navigate(NavigationIntent.NavigateToUserPage(userId))
        // Logged with item id "user", the same as onUserClicked and onLiveUserClicked.
        sendLog(true, viewId, "user", parameter)
    }

    override fun onStoryClicked(viewId: String, story: StoryEntryDomain, position: Int, index: Int) {
        // Opens the story list at this story.
        navigate(NavigationIntent.NavigateToStoryList(story.storyId))
        sendLog(true, viewId, "story", AnalyticsEvent(index = index, itemStoryId = story.storyId))
    }

    override fun onReplayClicked(index: Int, viewId: String, shortsId: String) {
        sendLog(true, viewId, "replay", AnalyticsEvent(index = index, itemShortsId = shortsId))
    }

    // The story menu items need the story repository (copy link, delete) and the block use case, which nothing builds yet.
    override fun onStoryMenuItemCopyClick(event: NavigationIntent.ShowMoreDialog) = Unit

    override fun onStoryMenuItemReportClick(event: NavigationIntent.ShowMoreDialog) = Unit

    override fun onStoryMenuItemBlockClick(event: NavigationIntent.ShowMoreDialog) = Unit

    override fun onStoryMenuItemDeleteClick(event: NavigationIntent.ShowMoreDialog) = Unit
}
